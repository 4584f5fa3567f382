package com.galderen.appdemo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// arranca OVTService con cualquiera de las acciones para las que se registra (app Totem)
public class OVTBroadcastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		context.startService(new Intent(context, OVTService.class));
	}
}

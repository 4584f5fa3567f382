/*
 * Main menu activity: it reuses the EntornoApp built by OVirtual_PreCargaApp, attaches a new
 * OVirtual_MenuBase as Entorno.OMenu and has it draw the current page. Lifecycle, back, toolbar,
 * result and permission callbacks all go to OMenu, so it must exist before they run. Totem builds
 * also register a shared broadcast receiver and request the overlay permission.
 */
package com.galderen.appdemo;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import paginacontrol.OVirtual_MenuBase;

public class OVirtual_Menu extends AppCompatActivity
{

	/**
	 * Static, so every menu instance shares one receiver; it is registered and unregistered under
	 * the same ES_APP_TOTEN check.
	 */
	static BroadcastReceiver ovtBroadcast = new OVTBroadcastReceiver();

	/**
	 * Public static so FCMMessagingService can fall back to it when the splash's Entorno is null.
	 */
	public static EntornoApp Entorno;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Null after the process died, before the splash ran: the splash runs again.
		Entorno=OVirtual_PreCargaApp.Entorno;
		if (Entorno==null)
		{
			startActivity(new Intent(this,OVirtual_PreCargaApp.class));
			finish();
			return;
		}
		//recuperar datos de bundle
		Bundle bundle = getIntent().getExtras();
		// Extras may be null; OMenu receives the bundle as is.
		Entorno.OMenu =new OVirtual_MenuBase(Entorno,this,OVirtual_Menu.class,bundle);
		Entorno.OMenu.MontarPaginaActual();
		InicializarBroadcastNoCerrarApp();
		askNotificationPermission();
	}

	//RUNTIME PERMISOS PUSH NOTIFICATION
	// el resultado de la peticion no se procesa
	private final ActivityResultLauncher<String> requestPermissionLauncher =
			registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
			});
	/**
	 * Prompts only when the permission is missing and no rationale is due, which on first use
	 * means the dialog appears.
	 */
	private void askNotificationPermission() {
		// This is only necessary for API level >= 33 (TIRAMISU)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) !=
					PackageManager.PERMISSION_GRANTED
					&& !shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
				// Directly ask for the permission
				requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
			}
		}
	}


    private void InicializarBroadcastNoCerrarApp()
    {
		//app Totem.... re abrir cuando cerremos 
		if (Entorno.ES_APP_TOTEN)
		{   //arrancar broadcast de OVTService cuando el dispositivo ya este arrancando y veamos que la app se cierra...
			// Boot, reboot, screen-on, package and Wi-Fi supplicant events plus the custom
			// START_APP_OVT action all reach one receiver.
			IntentFilter ovtIntentFilter = new IntentFilter(Intent.ACTION_BOOT_COMPLETED);
			ovtIntentFilter.addAction(Intent.ACTION_REBOOT);
			ovtIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
			ovtIntentFilter.addAction("START_APP_OVT");
			ovtIntentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
			ovtIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
			ovtIntentFilter.addAction(Intent.ACTION_PACKAGE_FIRST_LAUNCH);
			ovtIntentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
			registerReceiver(ovtBroadcast, ovtIntentFilter);
			Intent ovtIntent = new Intent();
			// This action matches the filter registered above, so the receiver fires at once
			// without waiting for a system event.
			ovtIntent.setAction("START_APP_OVT");
			sendBroadcast(ovtIntent);


			// pedir permiso para mostrarse sobre otras apps
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				// Request code 1 returns through onActivityResult, which passes it on to OMenu.
				if (!Settings.canDrawOverlays(this)) {
					// Cannot draw overlays
					// send user to settings activity

					Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
							Uri.parse("package:" + getPackageName()));
					startActivityForResult(intent, 1);
				}
			}
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		Entorno.OMenu.onStart();
	}
	@Override
	protected void onStop()
	{
		super.onStop();
		Entorno.OMenu.onStop();

	}

	@Override
	public void onPause()
	{
		super.onPause();
		Entorno.OMenu.onPause();
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Reached with Entorno null when onCreate finished early: finish() in onCreate goes
		// straight to onDestroy, skipping onStart and onResume, so only this callback needs the
		// check.
		if (Entorno==null)
			return;
		if (Entorno.ES_APP_TOTEN)
			unregisterReceiver(ovtBroadcast);
		Entorno.OMenu.onDestroy();
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		Entorno.OMenu.onResume();

	}
	@Override
	public void onBackPressed()
	{
		// OMenu returns true when the default back action should run; false means it handled the
		// press itself.
		if (Entorno.OMenu.onBackPressed())
			super.onBackPressed();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Always returns true so the menu OMenu filled is shown.
		Entorno.OMenu.onCreateOptionsMenu(menu);
        return true;
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item)
	{
		if (Entorno.OMenu.ClickOpcionToolBar(item))
			return true;
		return super.onOptionsItemSelected(item);
    }
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Entorno.OMenu.onActivityResult(requestCode,resultCode,data); 		
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		Entorno.OMenu.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

}

/*
 * Tests Totem mode. With the flag set, opening the menu must start OVTService and ask for the
 * overlay permission. Without it, no service starts and no receiver is registered. The service
 * itself must relaunch the splash with autostart=1.
 */
package com.galderen.appdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OVTServiceTest
{
	Application App=RuntimeEnvironment.getApplication();

	//el entorno como lo hace el splash, en la app Totem o fuera de ella
	OVirtual_Menu AbrirMenu(boolean Totem)
	{
		// Sets the static environment directly instead of running the splash, so each test picks
		// the Totem flag.
		OVirtual_PreCargaApp.Entorno=new EntornoApp(App,"/data/data/com.valledetena/","valledetena.db","valledetena","",Totem);
		OVirtual_PreCargaApp.Entorno.IniciarBDLocal(BuildConfig.VERSION_CODE);
		OVirtual_Menu menu=Oficina.AbrirMenu(null);
		// Runs queued main-thread work so the service start and the activity request get recorded.
		shadowOf(Looper.getMainLooper()).idle();
		return menu;
	}

	@Test
	public void elMenuTotemArrancaElServicioYPideSuperponerse() throws Exception
	{
		// Grants notifications beforehand, so the overlay request is the one the test checks.
		shadowOf(App).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		OVirtual_Menu menu=AbrirMenu(true);
		assertEquals(OVTService.class.getName(),shadowOf(App).getNextStartedService().getComponent().getClassName());
		var permiso=shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,permiso.intent.getAction());
		assertEquals(1,permiso.requestCode);
	}

	@Test
	public void fueraDeTotemNoHayServicio() throws Exception
	{
		AbrirMenu(false);
		assertNull(shadowOf(App).getNextStartedService());
		assertEquals(0,shadowOf(App).getRegisteredReceivers().size());
	}

	@Test
	public void elServicioRelanzaElSplashSiLaAppNoEstaDelante() throws Exception
	{
		// Flags 0 and start id 1.
		OVTService servicio=Robolectric.buildService(OVTService.class).create().startCommand(0,1).get();
		Intent[] lanzado=new Intent[1];
		// The splash is launched later by the service rather than during create, hence the
		// polling.
		assertTrue(Oficina.Esperar(() -> (lanzado[0]=shadowOf(App).getNextStartedActivity())!=null));
		servicio.stoptimertask();
		assertEquals(OVirtual_PreCargaApp.class.getName(),lanzado[0].getComponent().getClassName());
		assertEquals("1",lanzado[0].getStringExtra("autostart"));
	}
}

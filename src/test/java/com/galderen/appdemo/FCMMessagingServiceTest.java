/*
 * Robolectric tests for FCMMessagingService. A new token must reach the server's /fcm record
 * together with the app's domain. Each received message must post one notification, and the tests
 * read back its title, text and tap intent.
 */
package com.galderen.appdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FCMMessagingServiceTest
{
	FCMMessagingService Servicio=Robolectric.buildService(FCMMessagingService.class).create().get();

	//recibe el mensaje y devuelve la notificacion que muestra
	Notification Recibir(String... claves)
	{
		Bundle bundle=new Bundle();
		// claves alternates keys and values: ("a","1","b","2") puts a=1 and b=2.
		for (int i=0;i<claves.length;i+=2)
			bundle.putString(claves[i],claves[i+1]);
		NotificationManager gestor=Servicio.getSystemService(NotificationManager.class);
		// Clearing first makes get(0) this message's notification, not an earlier one.
		gestor.cancelAll();
		Servicio.onMessageReceived(new RemoteMessage(bundle));
		return shadowOf(gestor).getAllNotifications().get(0);
	}

	static String Texto(Notification notificacion)
	{
		return notificacion.extras.getString(Notification.EXTRA_TITLE)+": "+notificacion.extras.getString(Notification.EXTRA_TEXT);
	}

	@Test
	public void registraElTokenNuevoConElDominio() throws Exception
	{
		Oficina.Cargar();
		Oficina.Lanzar(null);
		Servicio.onNewToken("token-1");
		// The token is sent on a background thread with output enabled, which HttpURLConnection
		// sends as a POST that the server appends under /fcm. Esperar therefore polls until the
		// encoded body appears.
		assertTrue(Oficina.Esperar(() -> Oficina.Pedir("GET","/fcm",null).contains("dominio=valledetena&token=token-1")));
	}

	@Test
	public void laNotificacionAbreElSplashEnElPoi()
	{
		Notification notificacion=Recibir("gcm.n.e","1","gcm.n.title","Fiestas","gcm.n.body","Programa","IDPOI","4");
		assertEquals("Fiestas: Programa",Texto(notificacion));
		Intent pulsar=shadowOf(notificacion.contentIntent).getSavedIntent();
		assertEquals(OVirtual_PreCargaApp.class.getName(),pulsar.getComponent().getClassName());
		// IDPOI arrives as a string extra, copied from the message data.
		assertEquals("4",pulsar.getStringExtra("IDPOI"));
	}

	@Test
	public void mensajeDeDatosYMensajeSinTitulo()
	{
		assertEquals("Nieve: Pistas abiertas",Texto(Recibir("titulo","Nieve","texto","Pistas abiertas")));
		// No title key: the expected title is the name Mostrar falls back to.
		assertEquals("Valle de Tena: Aviso",Texto(Recibir("gcm.n.e","1","gcm.n.body","Aviso")));
	}
}

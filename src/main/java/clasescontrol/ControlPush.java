/*
 * Builds and posts a notification for a Firebase Cloud Messaging message. MontarNotificacion takes
 * the title and body from the message's notification part, and MontarNotificacionDesdeData takes
 * them from the "titulo" and "texto" data keys. Both hand off to Mostrar, which copies every data
 * entry into the extras of an Intent for Actividad. It wraps that Intent in a PendingIntent and
 * posts the notification on the "push" channel, using NombreApp when the title is null.
 */
package clasescontrol;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/* notificaciones de los mensajes push */
public class ControlPush
{
	public static void MontarNotificacion(Context contexto, RemoteMessage mensaje, String NombreApp, int Icono, Class<?> Actividad)
	{
		// Meant for messages that carry a notification part; data-only messages go through
		// MontarNotificacionDesdeData.
		RemoteMessage.Notification notificacion=mensaje.getNotification();
		Mostrar(contexto,mensaje,notificacion.getTitle(),notificacion.getBody(),NombreApp,Icono,Actividad);
	}

	//mensaje solo de datos: titulo y texto en las claves "titulo" y "texto"
	public static void MontarNotificacionDesdeData(Context contexto, RemoteMessage mensaje, String NombreApp, int Icono, Class<?> Actividad)
	{
		Mostrar(contexto,mensaje,mensaje.getData().get("titulo"),mensaje.getData().get("texto"),NombreApp,Icono,Actividad);
	}

	//al pulsarla abre Actividad con los datos del mensaje como extras (IDPOI abre esa opcion)
	static void Mostrar(Context contexto, RemoteMessage mensaje, String Titulo, String Texto, String NombreApp, int Icono, Class<?> Actividad)
	{
		// The millisecond clock cut to int is both notification id and request code, so messages
		// at different milliseconds don't replace each other.
		int id=(int)System.currentTimeMillis();
		Intent intent=new Intent(contexto,Actividad);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		for (Map.Entry<String,String> dato : mensaje.getData().entrySet())
			intent.putExtra(dato.getKey(),dato.getValue());
		PendingIntent pulsar=PendingIntent.getActivity(contexto,id,intent,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
		NotificationManager gestor=(NotificationManager)contexto.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist from Android 8 on; creating the same "push" channel again each time is
		// allowed.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
			gestor.createNotificationChannel(new NotificationChannel("push",NombreApp,NotificationManager.IMPORTANCE_DEFAULT));
		gestor.notify(id,new NotificationCompat.Builder(contexto,"push")
				.setSmallIcon(Icono)
				.setContentTitle(Titulo!=null ? Titulo : NombreApp)
				.setContentText(Texto)
				.setContentIntent(pulsar)
				.setAutoCancel(true)
				.build());
	}
}

package com.galderen.appdemo;

import clasescontrol.ControlPush;
import clasescontrol.TareaRegistroFCM;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMMessagingService extends FirebaseMessagingService 
{
    EntornoApp Entorno;

    public FCMMessagingService()
    {
        // Takes whatever the menu activity has published. It is null until OVirtual_Menu.onCreate
        // has run.
        Entorno=OVirtual_Menu.Entorno;
    }
    //se ha generado nuevo refresh token fcm
    @Override
    public void onNewToken(String s){
        EntornoApp Entorno;
        // The splash environment is checked first because it is assigned before the menu copies
        // it. The menu's copy is only a fallback.
        if (OVirtual_PreCargaApp.Entorno!=null)
            Entorno=OVirtual_PreCargaApp.Entorno;
        else
            Entorno=OVirtual_Menu.Entorno;
        //tarea para registrar token y dominio en servidor.
        TareaRegistroFCM oTarea=new TareaRegistroFCM(Entorno);
        // The fresh token is handed over right away, so every refresh reaches the registration
        // task.
        oTarea.GestionarTokenAppFCM(true, s);

    }

    //este metodo es interceptado por el servicio de Firebase cuando llega peticion push.
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            //generar el mensaje con libreria ControlPush
            ControlPush.MontarNotificacion(getApplicationContext(), remoteMessage, getString(R.string.app_name), R.mipmap.icono_push,OVirtual_PreCargaApp.class);
        }
        else
        {
            //vino mensaje PUSH tipo DATA (NO es mensaje notification)
            ControlPush.MontarNotificacionDesdeData(getApplicationContext(), remoteMessage, getString(R.string.app_name), R.mipmap.icono_push,OVirtual_PreCargaApp.class);
        }
    }

}

package com.galderen.appdemo;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

// este servicio quedara activo y comprobara cada 30 segundos si esta viva la app.
//si esta cerrada la abrimos.
public class OVTService extends Service
{
    private Timer timer;
    public int counter = 0;

    public OVTService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Called when the service is first created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        //grabo en el log Inicio servicio;
        Log.d("OVT_SERVICIO", "OVT_SERVICIO - OVTService onCreate() method.");
    }

    /** Called when the service is started. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        //grabo en el log Inicio servicio;
        Log.d("OVT_SERVICIO", "OVT_SERVICIO - OVTService onStartCommand() method.");
        // Runs on every start command. The null check in startTimer stops repeated starts from
        // stacking extra timers.
        startTimer();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        stoptimertask();
    }

    public void startTimer() {
        //set a new Timer
        try {
            if (timer == null) {
                timer = new Timer();

                //schedule the timer, to wake up every 30 seconds
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own background thread: once immediately (delay 0),
                        // then every 30000 ms.
                        IniciamosAppOVT(getApplicationContext());
                    }
                }, 0, TimeUnit.SECONDS.toMillis(30));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void stoptimertask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            timer.cancel();
            // Cleared because a cancelled java.util.Timer cannot be scheduled again. The next
            // startTimer call then builds a new one.
            timer = null;
        }
    }

    // comprobacion de app corriendo; si no lo esta, la abrimos.
    private void IniciamosAppOVT(Context context)
    {
        // Any answer other than running leads to a relaunch, including a null process list.
        if (!IsAppRunning(context))
        {
            try
            {
                Intent LaunchIntent=new Intent(context,OVirtual_PreCargaApp.class);
                LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // NECESARIO PORQUE SE LLAMA DESDE SERVICIO!
                // Tags the launch with autostart=1 so the opened activity can tell it came from
                // this service.
                LaunchIntent.putExtra("autostart", "1");

                context.startActivity(LaunchIntent);
            }
            catch (Exception ex)
            {
                Log.d("OVT_SERVICIO", ex.getMessage());
            }
            Log.d("OVT_SERVICIO", "OVT_SERVICIO - IniciamosAppOVT - OVTService - Abrimos la app ");

        }
        else
        {
            Log.d("OVT_SERVICIO", "OVT_SERVICIO - IniciamosAppOVT - OVTService - ya esta abierta la app ");
        }

    }


    /**
     * Returns true only when two things hold. A process with that exact name exists, and the top
     * activity of one of the first 100 running tasks has a package name containing it.
     */
    private boolean IsAppRunning(Context context) {
        ActivityManager am = (ActivityManager)
                context.getSystemService( Context.ACTIVITY_SERVICE );

        // A null list falls through to false, which counts as not running.
        List<ActivityManager.RunningAppProcessInfo> procesos = am.getRunningAppProcesses();
        if (procesos != null) {
            for (ActivityManager.RunningAppProcessInfo info : procesos) {
                String nombreApp="com.cuevasalmanzoratotem";
                if ( info.processName.equals(nombreApp) ) {
                    //si encuentra el nombre del proceso comprobar si esta en foreground
                    List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(100);
                    // A live process alone is not enough. It must also own the top activity of
                    // some task.
                    for (ActivityManager.RunningTaskInfo task: taskInfo)
                    {
                        ComponentName componentInfo = task.topActivity;
                        if (componentInfo != null)
                        {
                            if (componentInfo.getPackageName().contains(nombreApp))
                            {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}

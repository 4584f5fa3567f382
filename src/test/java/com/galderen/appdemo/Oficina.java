package com.galderen.appdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/* The tests' office: the stand-in server of stubs/ on the port of the app's setting, and the app
   started as the launcher starts it. */
public class Oficina
{
	static Process Servidor;

	static String Pedir(String metodo, String ruta, String cuerpo) throws Exception
	{
		HttpURLConnection conexion=(HttpURLConnection)new URL("http://localhost:8090/valledetena"+ruta).openConnection();
		conexion.setRequestMethod(metodo);
		if (cuerpo!=null)
		{
			conexion.setDoOutput(true);
			conexion.getOutputStream().write(cuerpo.getBytes("UTF-8"));
		}
		return conexion.getResponseCode()==200 ? new String(conexion.getInputStream().readAllBytes(),"UTF-8") : "";
	}

	//arranca el servidor si no lo esta y le deja la oficina de muestra
	static void Cargar() throws Exception
	{
		String datos=new String(Files.readAllBytes(Paths.get("stubs/oficina.json")),"UTF-8");
		if (Servidor==null || !Servidor.isAlive())
		{
			Servidor=new ProcessBuilder("java","stubs/ServidorOficina.java","8090").inheritIO().start();
			Runtime.getRuntime().addShutdownHook(new Thread(Servidor::destroy));
		}
		Esperar(() -> Pedir("PUT","",datos).equals(datos));
	}

	static boolean Esperar(Callable<Boolean> condicion) throws Exception
	{
		for (int i=0;i<300;i++)
		{
			try
			{
				if (condicion.call())
					return true;
			}
			catch (java.net.ConnectException ex)
			{
			}
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return false;
	}

	//el splash lanzado como lo lanza el launcher; devuelve la actividad que pide abrir
	static Intent Lanzar(String IdPoi) throws Exception
	{
		Intent intent=RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valledetena");
		if (IdPoi!=null)
			intent.putExtra("IDPOI",IdPoi);
		OVirtual_PreCargaApp splash=Robolectric.buildActivity(OVirtual_PreCargaApp.class,intent).setup().get();
		Esperar(splash::isFinishing);
		return shadowOf(splash).getNextStartedActivity();
	}

	static OVirtual_Menu AbrirMenu(Intent intent)
	{
		return Robolectric.buildActivity(OVirtual_Menu.class,intent).setup().get();
	}

	//titulo y textos de la pagina mostrada
	static List<String> Pagina(Activity actividad)
	{
		List<String> textos=new ArrayList<>(List.of(actividad.getTitle().toString()));
		for (TextView vista : Vistas(actividad.findViewById(android.R.id.content),new ArrayList<>()))
			textos.add(vista.getText().toString());
		return textos;
	}

	static List<TextView> Vistas(View vista, List<TextView> vistas)
	{
		if (vista instanceof TextView)
			vistas.add((TextView)vista);
		else if (vista instanceof ViewGroup)
			for (int i=0;i<((ViewGroup)vista).getChildCount();i++)
				Vistas(((ViewGroup)vista).getChildAt(i),vistas);
		return vistas;
	}
}

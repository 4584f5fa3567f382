/*
 * Splash activity that builds the shared EntornoApp from names derived from the package and
 * resources, registers the screen classes and opens the local database. A background thread then
 * connects to the server and loads the main data, after which the UI thread shows the initial
 * page, optionally at a POI, and finishes the splash. OVirtual_Menu and the push service read the
 * static Entorno it sets.
 */
package com.galderen.appdemo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import paginacontrol.OVirtual_PreCargaBase;

/*actividad de carga inicial*/
public class OVirtual_PreCargaApp  extends AppCompatActivity
{
	public static  EntornoApp Entorno;
	OVirtual_PreCargaBase PreCarga;
	Activity actividad;
	protected Handler innerHandler;
	Context Contexto=null;
	int IdPoi=0;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pg_precarga);
		//id del POI a mostrar al abrir, si viene en el intent
		Bundle extras = getIntent().getExtras();
		if (extras!=null && extras.containsKey("IDPOI"))
		{
			String extraIdPoi=extras.getString("IDPOI");
				// An empty IDPOI leaves IdPoi at 0; "42" gives 42.
				if (!extraIdPoi.isEmpty())
					IdPoi=Integer.parseInt(extraIdPoi);
		}
		Contexto=getApplicationContext();
		actividad=this;
		// actividad must be assigned first because GetNameMap reads it.
		Entorno =new EntornoApp(Contexto,GetPathBD(),GetNameBD(),actividad.getString(R.string.nameapp_internno),GetNameMap(),EsAppTipoTotem());
		PreCarga =new OVirtual_PreCargaBase(Entorno);

		try
		{
            // Wrapped in try because parseColor throws on a malformed BackColorApp; the status bar
            // then keeps its default color.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
			    getWindow().setStatusBarColor(Color.parseColor(Entorno.BackColorApp));

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		Entorno.SetClasesOficina(OVirtual_Menu.class,
				OVirtual_Settings.class,
				OVirtual_WebBrowser.class,
				OVirtual_About.class,
				OVirtual_InfoUso.class,
				OVirtual_Opcion.class,
				OVirtual_MasInfo.class,
				OVirtual_Mapa.class,
				OVirtual_Promocion.class,
				OVirtual_Login.class,
				OVirtual_FullScreen.class,
				OVirtual_Incidencias.class,
				OVirtual_Filtros.class,
				OVirtual_MapaOffLine.class);
		Entorno.IniciarBDLocal(BuildConfig.VERSION_CODE);

		//carga de datos en segundo plano y despues se abre la pagina inicial
		new Thread()
		{
			public void run()
			{
				Entorno.InicializacionConexionServidor();
				PreCarga.GetDatosPrincipalesOficina();
				actividad.runOnUiThread(new Runnable()
				{
					public void run()
					{
						Entorno.ControlMetodos.ShowPageInicial(actividad, 0,IdPoi,false);
						// Finishing after showing the initial page keeps the splash out of the
						// back stack.
						actividad.finish();
					}
				});
			}
		}.start();

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
    String GetNameBD()
    {
		return  getString(R.string.nameapp_internno)+".db";
    }

	String GetNameMap()
	{
		return actividad.getString(R.string.nameapp_internno)+".map";
	}
    String GetPathBD()
    {
		// For package com.valledetena this gives /data/data/com.valledetena/.
		return "/data/data/"+getPackageName()+"/";
    }

	boolean EsAppTipoTotem()
	{
		// Only an exact package match counts; com.valledetena gives false.
		if (getPackageName().equals("com.cuevasalmanzoratotem"))
			return true;
		return false;
	}

}

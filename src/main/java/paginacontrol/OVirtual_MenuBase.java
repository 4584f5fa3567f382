package paginacontrol;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.galderen.appdemo.R;

import clasescontrol.EntornoOvt;

/* pagina de menu: muestra la opcion actual de la base de datos local y sus subopciones */
public class OVirtual_MenuBase
{
	EntornoOvt Entorno;
	AppCompatActivity Actividad;
	Class<?> ClasePagina;
	//opcion mostrada (0 es el menu raiz) y su menu padre
	int IdMenu=0;
	int IdPadre=0;

	public OVirtual_MenuBase(EntornoOvt entorno, AppCompatActivity actividad, Class<?> clasePagina, Bundle extras)
	{
		Entorno=entorno;
		Actividad=actividad;
		ClasePagina=clasePagina;
		if (extras!=null)
		{
			IdMenu=extras.getInt("IdMenu");
			//el POI pedido es la primera pagina
			if (extras.getInt("IdPoi")!=0)
				IdMenu=extras.getInt("IdPoi");
		}
	}

	public void MontarPaginaActual()
	{
		String titulo=Actividad.getString(R.string.app_name);
		String texto="";
		IdPadre=0;
		Cursor cursor=Entorno.BD.rawQuery("SELECT titulo, texto, idmenu FROM opciones WHERE id=?",new String[]{String.valueOf(IdMenu)});
		if (cursor.moveToFirst())
		{
			titulo=cursor.getString(0);
			texto=cursor.getString(1);
			IdPadre=cursor.getInt(2);
		}
		cursor.close();
		Actividad.setTitle(titulo);
		ActionBar barra=Actividad.getSupportActionBar();
		if (barra!=null)
			barra.setDisplayHomeAsUpEnabled(IdMenu!=0);
		LinearLayout pagina=new LinearLayout(Actividad);
		pagina.setOrientation(LinearLayout.VERTICAL);
		if (!texto.isEmpty())
		{
			TextView vistaTexto=new TextView(Actividad);
			vistaTexto.setText(texto);
			pagina.addView(vistaTexto);
		}
		cursor=Entorno.BD.rawQuery("SELECT id, titulo FROM opciones WHERE idmenu=? ORDER BY id",new String[]{String.valueOf(IdMenu)});
		while (cursor.moveToNext())
		{
			int id=cursor.getInt(0);
			Button boton=new Button(Actividad);
			boton.setText(cursor.getString(1));
			boton.setOnClickListener(v -> {
				IdMenu=id;
				MontarPaginaActual();
			});
			pagina.addView(boton);
		}
		cursor.close();
		ScrollView scroll=new ScrollView(Actividad);
		scroll.addView(pagina);
		Actividad.setContentView(scroll);
	}

	//bajo la raiz vuelve al menu padre y la actividad sigue; en la raiz devuelve true y se cierra
	public boolean onBackPressed()
	{
		if (IdMenu==0)
			return true;
		IdMenu=IdPadre;
		MontarPaginaActual();
		return false;
	}

	//la flecha de subir se muestra bajo la raiz (MontarPaginaActual)
	public void onCreateOptionsMenu(Menu menu)
	{
	}

	//subir: vuelve al menu padre. Otras opciones: false
	public boolean ClickOpcionToolBar(MenuItem item)
	{
		return item.getItemId()==android.R.id.home && !onBackPressed();
	}

	public void onStart()
	{
	}

	public void onStop()
	{
	}

	public void onPause()
	{
	}

	public void onResume()
	{
	}

	public void onDestroy()
	{
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
	}
}

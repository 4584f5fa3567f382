/*
 * Tests the splash against the local server. It loads the five sample options and opens the menu
 * with the POI from IDPOI. It colours the status bar with the colour stored earlier, and still
 * opens the menu from stored data when the server is down.
 */
package com.galderen.appdemo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OVirtual_PreCargaAppTest
{
	static long Opciones()
	{
		return DatabaseUtils.queryNumEntries(OVirtual_PreCargaApp.Entorno.BD,"opciones");
	}

	@Test
	public void cargaLosDatosYAbreElMenuEnElPoi() throws Exception
	{
		Oficina.Cargar();
		Intent menu=Oficina.Lanzar("2");
		assertEquals(OVirtual_Menu.class.getName(),menu.getComponent().getClassName());
		assertEquals(0,menu.getIntExtra("IdMenu",-1));
		// The string "2" in IDPOI reaches the menu as int IdPoi 2, with IdMenu 0.
		assertEquals(2,menu.getIntExtra("IdPoi",-1));
		assertEquals(5,Opciones());
	}

	@Test
	public void poiVacioColorGuardadoYServidorCaido() throws Exception
	{
		Oficina.Cargar();
		// An empty IDPOI gives IdPoi 0, the root.
		assertEquals(0,Oficina.Lanzar("").getIntExtra("IdPoi",-1));
		// la segunda carga colorea la barra de estado con el color que guardo la primera
		assertEquals(Color.parseColor("#1565C0"),Robolectric.buildActivity(OVirtual_PreCargaApp.class).setup().get().getWindow().getStatusBarColor());
		// Killing the server makes the download fail; the five options from the earlier load must
		// remain.
		Oficina.Servidor.destroy();
		Oficina.Servidor.waitFor();
		assertEquals(OVirtual_Menu.class.getName(),Oficina.Lanzar(null).getComponent().getClassName());
		assertEquals(5,Opciones());
	}
}

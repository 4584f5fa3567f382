/*
 * Tests the menu page against the sample office that Oficina loads. It covers moving between the
 * root and Rutas pages by button and by back, opening straight on a POI, the up arrow and unknown
 * toolbar items. It also covers the notifications permission request and opening the splash when
 * no environment exists.
 */
package com.galderen.appdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OVirtual_MenuTest
{
	/**
	 * A page is its title followed by its texts and buttons in view order, as Oficina.Pagina
	 * collects them.
	 */
	static final List<String> RAIZ=List.of("Valle de Tena","Rutas","Alojamiento","Oficina de turismo");
	static final List<String> RUTAS=List.of("Rutas","Senderos del valle","Ibones de Anayet","Balneario de Panticosa");
	Intent Menu;

	@Before
	public void Preparar() throws Exception
	{
		Oficina.Cargar();
		Menu=Oficina.Lanzar(null);
	}

	@Test
	public void muestraLasOpcionesEntraYVuelveAtras()
	{
		OVirtual_Menu menu=Oficina.AbrirMenu(Menu);
		assertEquals(RAIZ,Oficina.Pagina(menu));
		// The first TextView on the root page is the Rutas option button.
		Oficina.Vistas(menu.findViewById(android.R.id.content),new ArrayList<>()).get(0).performClick();
		assertEquals(RUTAS,Oficina.Pagina(menu));
		menu.onBackPressed();
		assertEquals(RAIZ,Oficina.Pagina(menu));
		assertFalse(menu.isFinishing());
		// At the root, back is no longer handled by the page, so the activity finishes.
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void poiSubirYPermisoDeNotificaciones()
	{
		// IdPoi 4 opens straight on option 4; up then shows its parent, Rutas, and reports the
		// item as handled.
		OVirtual_Menu menu=Oficina.AbrirMenu(Menu.putExtra("IdPoi",4));
		assertEquals(List.of("Ibones de Anayet","Ruta de 5 horas desde Formigal"),Oficina.Pagina(menu));
		assertTrue(menu.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertEquals(RUTAS,Oficina.Pagina(menu));
		// An unknown item id is not handled and the page stays as it was.
		assertFalse(menu.onOptionsItemSelected(new RoboMenuItem(12345)));
		assertEquals(RUTAS,Oficina.Pagina(menu));
		assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},shadowOf(menu).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void sinElSplashLoAbre()
	{
		// Without an environment the menu must open the splash instead.
		OVirtual_PreCargaApp.Entorno=null;
		assertEquals(OVirtual_PreCargaApp.class.getName(),shadowOf(Robolectric.buildActivity(OVirtual_Menu.class,Menu).create().destroy().get()).getNextStartedActivity().getComponent().getClassName());
	}
}

/*
 * Starts the local server and runs the splash with the IDPOI system property. It then opens the
 * resulting menu and prints that page.
 */
package com.galderen.appdemo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* The start: see README. */
@RunWith(RobolectricTestRunner.class)
public class Arranque
{
	@Test
	public void arrancar() throws Exception
	{
		Oficina.Cargar();
		OVirtual_Menu menu=Oficina.AbrirMenu(Oficina.Lanzar(System.getProperty("IDPOI")));
		System.out.println("\n"+String.join("\n  ",Oficina.Pagina(menu))+"\n");
	}
}

package com.galderen.appdemo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* The start (mvn test -Dtest=Arranque): Robolectric is the device. Starts the stand-in office server with
   the sample office of stubs/, launches the app as the launcher does and prints the page that opens. */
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

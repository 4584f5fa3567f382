/*
 * Downloads the office JSON from UrlOficina and replaces the local "opciones" table with its
 * "opciones" array. It then saves "color" in the preferences that EntornoOvt reads into
 * BackColorApp. A network or JSON failure is printed and leaves the earlier table and colour as
 * they were.
 */
package paginacontrol;

import android.content.ContentValues;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;

import clasescontrol.EntornoOvt;

public class OVirtual_PreCargaBase
{
	EntornoOvt Entorno;

	public OVirtual_PreCargaBase(EntornoOvt entorno)
	{
		Entorno=entorno;
	}

	//descarga los datos principales de la oficina (color y opciones del menu) y los guarda.
	//sin servidor quedan los de la ultima carga.
	public void GetDatosPrincipalesOficina()
	{
		try
		{
			// The "\A" delimiter makes next() return the whole response as one token.
			Scanner lector=new Scanner(new URL(Entorno.UrlOficina).openStream(),"UTF-8").useDelimiter("\\A");
			JSONObject datos=new JSONObject(lector.next());
			lector.close();
			JSONArray opciones=datos.getJSONArray("opciones");
			// The delete and the inserts share one transaction, so an exception mid-loop rolls
			// back and the old options stay.
			Entorno.BD.beginTransaction();
			try
			{
				Entorno.BD.delete("opciones",null,null);
				for (int i=0;i<opciones.length();i++)
				{
					JSONObject opcion=opciones.getJSONObject(i);
					ContentValues valores=new ContentValues();
					valores.put("id",opcion.getInt("id"));
					valores.put("idmenu",opcion.getInt("idmenu"));
					valores.put("titulo",opcion.optString("titulo"));
					valores.put("texto",opcion.optString("texto"));
					Entorno.BD.insert("opciones",null,valores);
				}
				Entorno.BD.setTransactionSuccessful();
			}
			finally
			{
				Entorno.BD.endTransaction();
			}
			// The colour is saved only after the table was committed.
			Entorno.GetPreferencias().edit().putString("color",datos.optString("color")).apply();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}

package clasescontrol;

import android.app.Activity;
import android.content.Intent;

public class ControlMetodos
{
	EntornoOvt Entorno;

	public ControlMetodos(EntornoOvt entorno)
	{
		Entorno=entorno;
	}

	//abre la pagina del menu IdMenu, o la opcion IdPoi si no es 0; Cerrar cierra la actividad que la abre
	public void ShowPageInicial(Activity actividad, int IdMenu, int IdPoi, boolean Cerrar)
	{
		Intent intent=new Intent(actividad,Entorno.ClasesOficina[0]);
		intent.putExtra("IdMenu",IdMenu);
		intent.putExtra("IdPoi",IdPoi);
		actividad.startActivity(intent);
		if (Cerrar)
			actividad.finish();
	}
}

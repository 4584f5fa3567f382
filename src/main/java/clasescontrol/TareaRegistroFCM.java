package clasescontrol;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/* registra el token FCM y el dominio (nombre interno de la app) en el servidor de la oficina */
public class TareaRegistroFCM
{
	EntornoOvt Entorno;

	public TareaRegistroFCM(EntornoOvt entorno)
	{
		Entorno=entorno;
	}

	//TokenNuevo: el token es uno nuevo (onNewToken); se envia con el registro
	public void GestionarTokenAppFCM(boolean TokenNuevo, String Token)
	{
		new Thread(() -> {
			try
			{
				HttpURLConnection conexion=(HttpURLConnection)new URL(Entorno.UrlOficina+"/fcm").openConnection();
				conexion.setDoOutput(true);
				conexion.getOutputStream().write(("dominio="+URLEncoder.encode(Entorno.AppInterno,"UTF-8")
						+"&token="+URLEncoder.encode(Token,"UTF-8")+"&nuevo="+TokenNuevo).getBytes("UTF-8"));
				conexion.getResponseCode();
				conexion.disconnect();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}).start();
	}
}

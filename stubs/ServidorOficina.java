// Stand-in for the office server, not the real one: java stubs/ServidorOficina.java PORT
// PUT keeps a body at a path, POST adds a line to it, GET returns it (404 when there is nothing).
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServidorOficina
{
	public static void main(String[] args) throws Exception
	{
		Map<String,String> rutas=new ConcurrentHashMap<>();
		HttpServer servidor=HttpServer.create(new InetSocketAddress("localhost",Integer.parseInt(args[0])),0);
		servidor.createContext("/",peticion -> {
			String ruta=peticion.getRequestURI().getPath();
			String cuerpo=new String(peticion.getRequestBody().readAllBytes(),"UTF-8");
			if (peticion.getRequestMethod().equals("PUT"))
				rutas.put(ruta,cuerpo);
			else if (peticion.getRequestMethod().equals("POST"))
				rutas.merge(ruta,cuerpo+"\n",String::concat);
			String respuesta=rutas.get(ruta);
			byte[] bytes=respuesta==null ? new byte[0] : respuesta.getBytes("UTF-8");
			peticion.sendResponseHeaders(respuesta==null ? 404 : 200,bytes.length==0 ? -1 : bytes.length);
			peticion.getResponseBody().write(bytes);
			peticion.close();
		});
		servidor.start();
	}
}

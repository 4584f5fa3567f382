package clasescontrol;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galderen.appdemo.R;

import paginacontrol.OVirtual_MenuBase;

/* entorno de la app: base de datos local, servidor de la oficina y paginas de la oficina */
public class EntornoOvt
{
	public Context Contexto;
	public String PathDB, NameDB, AppInterno, NombreMapa;
	public boolean ES_APP_TOTEN;
	//color de la oficina guardado por la ultima carga de datos; vacio antes de la primera
	public String BackColorApp;
	public OVirtual_MenuBase OMenu;
	public ControlMetodos ControlMetodos;
	public Class<?>[] ClasesOficina;
	public SQLiteDatabase BD;
	//direccion de la oficina en el servidor
	public String UrlOficina;

	public EntornoOvt(Context contexto, String PathDB, String NameDB, String AppInterno, String NombreMapa, boolean Totem)
	{
		Contexto=contexto;
		this.PathDB=PathDB;
		this.NameDB=NameDB;
		this.AppInterno=AppInterno;
		this.NombreMapa=NombreMapa;
		ES_APP_TOTEN=Totem;
		BackColorApp=GetPreferencias().getString("color","");
		ControlMetodos=new ControlMetodos(this);
	}

	public SharedPreferences GetPreferencias()
	{
		return Contexto.getSharedPreferences(AppInterno,Context.MODE_PRIVATE);
	}

	//la primera es la clase del menu, la que abre la pagina inicial
	public void SetClasesOficina(Class<?>... Clases)
	{
		ClasesOficina=Clases;
	}

	//tabla de opciones del menu de la oficina; al cambiar de version se rehace, los datos vuelven del servidor
	public void IniciarBDLocal(int version)
	{
		BD=new SQLiteOpenHelper(Contexto,PathDB+NameDB,null,version)
		{
			@Override
			public void onCreate(SQLiteDatabase db)
			{
				db.execSQL("CREATE TABLE opciones (id INTEGER PRIMARY KEY, idmenu INTEGER, titulo TEXT, texto TEXT)");
			}
			@Override
			public void onUpgrade(SQLiteDatabase db, int anterior, int nueva)
			{
				db.execSQL("DROP TABLE IF EXISTS opciones");
				onCreate(db);
			}
		}.getWritableDatabase();
	}

	public void InicializacionConexionServidor()
	{
		UrlOficina=Contexto.getString(R.string.url_servidor)+AppInterno;
	}
}

/*
 * Subclass of EntornoOvt that adds nothing: its constructor forwards all six arguments unchanged
 * to the base constructor.
 */
package com.galderen.appdemo;

import android.content.Context;

import clasescontrol.EntornoOvt;

public class EntornoApp extends EntornoOvt
{
    public EntornoApp(Context contexto, String PathDB, String NameDB, String AppInternno, String NombreMapa, boolean Totem)
    {
        super(contexto,PathDB,NameDB,AppInternno,NombreMapa,Totem);
    }

}

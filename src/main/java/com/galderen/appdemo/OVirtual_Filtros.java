/*
 * Activity declaring nothing beyond what AppCompatActivity already provides by itself.
 */
package com.galderen.appdemo;

public class OVirtual_Filtros extends androidx.appcompat.app.AppCompatActivity
{
}

/*
 * Activity whose whole behaviour is inherited unchanged from AppCompatActivity here.
 */
package com.galderen.appdemo;

public class OVirtual_Incidencias extends androidx.appcompat.app.AppCompatActivity
{
}

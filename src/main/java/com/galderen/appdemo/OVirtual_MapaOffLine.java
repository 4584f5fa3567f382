/*
 * Activity with no own code; AppCompatActivity supplies all of its behaviour.
 */
package com.galderen.appdemo;

public class OVirtual_MapaOffLine extends androidx.appcompat.app.AppCompatActivity
{
}

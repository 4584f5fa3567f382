/*
 * Activity with nothing declared beyond the AppCompatActivity it extends here.
 */
package com.galderen.appdemo;

public class OVirtual_Promocion extends androidx.appcompat.app.AppCompatActivity
{
}

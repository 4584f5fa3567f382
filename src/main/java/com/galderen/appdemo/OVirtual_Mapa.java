/*
 * Activity defined without members; it behaves exactly as AppCompatActivity does.
 */
package com.galderen.appdemo;

public class OVirtual_Mapa extends androidx.appcompat.app.AppCompatActivity
{
}

/*
 * Activity adding no code; its behaviour is AppCompatActivity's, unchanged and inherited.
 */
package com.galderen.appdemo;

public class OVirtual_Settings extends androidx.appcompat.app.AppCompatActivity
{
}

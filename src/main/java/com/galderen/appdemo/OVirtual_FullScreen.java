/*
 * Activity class adding no members or overrides to AppCompatActivity at all.
 */
package com.galderen.appdemo;

public class OVirtual_FullScreen extends androidx.appcompat.app.AppCompatActivity
{
}

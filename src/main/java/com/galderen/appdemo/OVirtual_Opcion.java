/*
 * Activity class left empty, so only AppCompatActivity's behaviour applies to it.
 */
package com.galderen.appdemo;

public class OVirtual_Opcion extends androidx.appcompat.app.AppCompatActivity
{
}

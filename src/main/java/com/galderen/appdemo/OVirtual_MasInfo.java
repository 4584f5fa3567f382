/*
 * Activity declaring no members, relying entirely on AppCompatActivity's inherited behaviour.
 */
package com.galderen.appdemo;

public class OVirtual_MasInfo extends androidx.appcompat.app.AppCompatActivity
{
}

/*
 * Activity with no code of its own beyond AppCompatActivity's behaviour.
 */
package com.galderen.appdemo;

public class OVirtual_About extends androidx.appcompat.app.AppCompatActivity
{
}

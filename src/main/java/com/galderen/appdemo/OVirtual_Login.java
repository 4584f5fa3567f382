/*
 * Activity adding nothing to AppCompatActivity: no fields, methods or overrides.
 */
package com.galderen.appdemo;

public class OVirtual_Login extends androidx.appcompat.app.AppCompatActivity
{
}

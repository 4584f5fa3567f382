/*
 * Activity with an empty body; everything comes from AppCompatActivity itself.
 */
package com.galderen.appdemo;

public class OVirtual_InfoUso extends androidx.appcompat.app.AppCompatActivity
{
}

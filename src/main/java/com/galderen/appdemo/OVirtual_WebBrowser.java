/*
 * Activity with an empty body, inheriting all behaviour from AppCompatActivity unchanged.
 */
package com.galderen.appdemo;

public class OVirtual_WebBrowser extends androidx.appcompat.app.AppCompatActivity
{
}

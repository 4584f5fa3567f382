package com.galderen.appdemo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.valledetena";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "valletena";
  public static final int VERSION_CODE = 119;
  public static final String VERSION_NAME = "7.0.29";
}

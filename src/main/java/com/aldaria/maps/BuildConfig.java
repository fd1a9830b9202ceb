package com.aldaria.maps;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.aldaria.maps";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 240624;

  public static final String VERSION_NAME = "24.06.0";

  public static final String DSN_KEY_FOR_SENTRY = "https://PUBLIC_KEY_PLACEHOLDER@o0000000.ingest.sentry.io/0000000000000000";
}

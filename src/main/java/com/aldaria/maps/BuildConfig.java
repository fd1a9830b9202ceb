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

  // Settings: where the outside services are reached. Here they point at the local stand-ins of
  // stubs/servers on this machine (see README); a release build points them at the real services.
  public static final String DSN_KEY_FOR_SENTRY = "http://publickey@127.0.0.1:8483/1";

  // the tenant takes the place of %s
  public static final String CONFIGURATION_SERVER_URL = "http://127.0.0.1:8481/%s/";

  public static final String PLACES_API_URL = "http://127.0.0.1:8482/";

  // asset holding the Remote Config values (stand-in of stubs/firebase)
  public static final String REMOTE_CONFIG_FILE = "remote_config.json";
}

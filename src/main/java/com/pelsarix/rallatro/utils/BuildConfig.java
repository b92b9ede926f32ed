package com.pelsarix.rallatro.utils;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final boolean ENABLE_ANALYTICS = false;

  public static final boolean ENABLE_ADS = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.pelsarix.rallatro.utils";

  public static final String BUILD_TYPE = "release";

  public static final String CONFIG_TOKEN = "bgA1";
}

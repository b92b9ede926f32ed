package com.pelsarix.rallatro;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.pelsarix.rallatro";

  public static final String BUILD_TYPE = "release";

  public static final String KEY_HINT = "bgA1";
}

package com.sg.cyletix;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sg.cyletix.egame";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dianxin";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.0.0";
}

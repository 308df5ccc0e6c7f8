package com.mimetix.gamemarble;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mimetix.gamemarble";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 50010003;
  public static final String VERSION_NAME = "5.1.0";
}

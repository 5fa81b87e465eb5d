package com.galvenia.sim.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.galvenia.sim.base";
  public static final String BUILD_TYPE = "debug";
}

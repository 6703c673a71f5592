package com.jalnoto.translatorpro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}

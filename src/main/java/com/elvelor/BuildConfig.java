package com.elvelor;

/**
 AUTO-GENERATED FILE.  DO NOT MODIFY.
 */
public final class BuildConfig { 
  public final static boolean DEBUG = false; 
}

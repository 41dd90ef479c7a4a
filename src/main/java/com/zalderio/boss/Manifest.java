/*
 * Holds the app's JPush message permission name as a string constant.
 */
package com.zalderio.boss;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.zalderio.boss.permission.JPUSH_MESSAGE";
  }
}

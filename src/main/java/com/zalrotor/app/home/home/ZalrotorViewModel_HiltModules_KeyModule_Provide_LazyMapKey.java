/*
 * Names ZalrotorViewModel by its qualified class name for the KeyModule key; keepFieldType is a
 * never-assigned field of that type.
 */
package com.zalrotor.app.home.home;

public final class ZalrotorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.home.home.ZalrotorViewModel";

  static ZalrotorViewModel keepFieldType;
}

/*
 * Supplies the class name that keys MainViewModel in the key set.
 */
package com.zalrotor.app;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zalrotor.app.MainViewModel";
}

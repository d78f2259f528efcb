/*
 * Holds LocationViewModel's qualified name as the string key of its key set entry.
 */
package com.zalrotor.app.location;

public final class LocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.location.LocationViewModel";

  static LocationViewModel keepFieldType;
}

/*
 * Holds LocationViewModel's qualified name as the string key for its lazily keyed map binding.
 */
package com.zalrotor.app.location;

public final class LocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.location.LocationViewModel";

  static LocationViewModel keepFieldType;
}

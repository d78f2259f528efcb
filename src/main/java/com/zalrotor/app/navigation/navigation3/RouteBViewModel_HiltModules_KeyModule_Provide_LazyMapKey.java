/*
 * Records RouteBViewModel's fully qualified name as the lazy class key for the provide entry.
 */
package com.zalrotor.app.navigation.navigation3;

public final class RouteBViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RouteBViewModel keepFieldType;
  public static String lazyClassKeyName = "com.zalrotor.app.navigation.navigation3.RouteBViewModel";
}

/*
 * Records AddNeededPostViewModel's fully qualified name as the lazy class key for the provide
 * entry.
 */
package com.zalrotor.app.pribeRex.presentation;

public final class AddNeededPostViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddNeededPostViewModel keepFieldType;
  public static String lazyClassKeyName = "com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel";
}

/*
 * Records NeededCommentsViewModel's fully qualified name as the lazy class key for the provide
 * entry.
 */
package com.zalrotor.app.pribeRex.presentation;

public final class NeededCommentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NeededCommentsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel";
}

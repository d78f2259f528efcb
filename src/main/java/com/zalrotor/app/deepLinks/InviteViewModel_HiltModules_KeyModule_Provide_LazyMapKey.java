/*
 * Pairs the KeyModule entry's lazy class key with InviteViewModel's qualified name as a string,
 * plus a field typed with that class.
 */
package com.zalrotor.app.deepLinks;

public final class InviteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.deepLinks.InviteViewModel";

  static InviteViewModel keepFieldType;
}

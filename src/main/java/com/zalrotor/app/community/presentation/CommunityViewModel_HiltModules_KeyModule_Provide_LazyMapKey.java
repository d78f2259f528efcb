/*
 * Stores CommunityViewModel's qualified name as the string form of the KeyModule map key.
 */
package com.zalrotor.app.community.presentation;

public final class CommunityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.community.presentation.CommunityViewModel";

  static CommunityViewModel keepFieldType;
}

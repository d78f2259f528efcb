/*
 * Stores CreatePostViewModel's qualified name as the string form of the BindsModule map key.
 */
package com.zalrotor.app.community.presentation;

public final class CreatePostViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.community.presentation.CreatePostViewModel";

  static CreatePostViewModel keepFieldType;
}

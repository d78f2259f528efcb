/*
 * Holds ConversationViewModel's qualified name as the string key of its assisted factory binding.
 */
package com.zalrotor.app.messages.presentation;

public final class ConversationViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.messages.presentation.ConversationViewModel";

  static ConversationViewModel keepFieldType;
}

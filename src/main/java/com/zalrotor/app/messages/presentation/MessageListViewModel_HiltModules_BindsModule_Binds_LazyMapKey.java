/*
 * Holds MessageListViewModel's qualified name as the string key of its view model map binding.
 */
package com.zalrotor.app.messages.presentation;

public final class MessageListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.messages.presentation.MessageListViewModel";

  static MessageListViewModel keepFieldType;
}

/*
 * Holds MessageListViewModel's qualified name as the string key of its key set entry.
 */
package com.zalrotor.app.messages.presentation;

public final class MessageListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.messages.presentation.MessageListViewModel";

  static MessageListViewModel keepFieldType;
}

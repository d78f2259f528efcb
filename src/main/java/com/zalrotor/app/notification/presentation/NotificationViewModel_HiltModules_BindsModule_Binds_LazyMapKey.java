/*
 * Holds NotificationViewModel's qualified name as the string key for the BindsModule map entry.
 */
package com.zalrotor.app.notification.presentation;

public final class NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NotificationViewModel keepFieldType;
  public static String lazyClassKeyName = "com.zalrotor.app.notification.presentation.NotificationViewModel";
}

/*
 * Holds SubscriptionViewModel's fully qualified class name as the string key for the binds map
 * entry.
 */
package com.zalrotor.app.subscription;

public final class SubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.subscription.SubscriptionViewModel";

  static SubscriptionViewModel keepFieldType;
}

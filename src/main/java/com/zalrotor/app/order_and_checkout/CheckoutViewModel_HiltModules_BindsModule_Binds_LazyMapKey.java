/*
 * Holds CheckoutViewModel's qualified name as the string key for the BindsModule entry.
 */
package com.zalrotor.app.order_and_checkout;

public final class CheckoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CheckoutViewModel keepFieldType;
  public static String lazyClassKeyName = "com.zalrotor.app.order_and_checkout.CheckoutViewModel";
}

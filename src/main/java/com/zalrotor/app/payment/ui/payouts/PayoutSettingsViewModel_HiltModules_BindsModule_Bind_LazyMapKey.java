/*
 * Holds the class-name string for the bind entry's lazy class key, plus a field typed to that
 * class.
 */
package com.zalrotor.app.payment.ui.payouts;

public final class PayoutSettingsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel";

  static PayoutSettingsViewModel keepFieldType;
}

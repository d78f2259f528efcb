/*
 * Holds the class-name string and typed field for the KeyModule entry's lazy class key.
 */
package com.zalrotor.app.payment.ui.payouts;

public final class PayoutSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel";

  static PayoutSettingsViewModel keepFieldType;
}

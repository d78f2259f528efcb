/*
 * Carries the fully qualified name used as AccountsViewModel's lazy class key.
 */
package com.zalrotor.app.accounts;

public final class AccountsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zalrotor.app.accounts.AccountsViewModel";
}

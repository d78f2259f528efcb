/*
 * Holds the qualified class name that keys BlockedUsersViewModel in Hilt's key set.
 */
package com.zalrotor.app.accounts;

public final class BlockedUsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BlockedUsersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zalrotor.app.accounts.BlockedUsersViewModel";
}

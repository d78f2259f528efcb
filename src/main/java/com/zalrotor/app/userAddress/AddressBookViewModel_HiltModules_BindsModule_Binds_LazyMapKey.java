/*
 * Holds AddressBookViewModel's fully qualified class name as the string key for the binds map
 * entry.
 */
package com.zalrotor.app.userAddress;

public final class AddressBookViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.userAddress.AddressBookViewModel";

  static AddressBookViewModel keepFieldType;
}

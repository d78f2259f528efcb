/*
 * Holds AddressBookViewModel's fully qualified class name as the string key for the key-set map
 * entry.
 */
package com.zalrotor.app.userAddress;

public final class AddressBookViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.userAddress.AddressBookViewModel";

  static AddressBookViewModel keepFieldType;
}

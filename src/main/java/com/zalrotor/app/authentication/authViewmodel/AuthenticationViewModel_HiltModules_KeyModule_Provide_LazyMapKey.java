/*
 * Pairs the fully qualified AuthenticationViewModel name, used as the key-set entry's lazy map
 * key, with a field typed as that class.
 */
package com.zalrotor.app.authentication.authViewmodel;

public final class AuthenticationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AuthenticationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel";
}

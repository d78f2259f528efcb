/*
 * Holds IDVerificationViewModel's qualified name as the KeyModule key string, and keepFieldType is
 * a never-assigned field of that type.
 */
package com.zalrotor.app.id_verification;

public final class IDVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.id_verification.IDVerificationViewModel";

  static IDVerificationViewModel keepFieldType;
}

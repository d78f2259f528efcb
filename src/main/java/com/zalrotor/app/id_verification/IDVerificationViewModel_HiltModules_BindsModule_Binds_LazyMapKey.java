/*
 * Gives the BindsModule key as IDVerificationViewModel's qualified class name, which must stay in
 * step with the class.
 */
package com.zalrotor.app.id_verification;

public final class IDVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.id_verification.IDVerificationViewModel";

  static IDVerificationViewModel keepFieldType;
}

/*
 * Wraps KeyModule.provide in Dagger's Factory interface so the IDVerificationViewModel key-set
 * entry can be produced when needed. get boxes the constant true, and create always hands back the
 * single holder instance.
 */
package com.zalrotor.app.id_verification;

import dagger.internal.Factory;

public final class IDVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IDVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IDVerificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IDVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IDVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

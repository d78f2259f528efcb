/*
 * Supplies KeyModule's key-set value through the Dagger Factory interface. create returns one
 * shared instance, held in a nested class and built when that class is first used. get and provide
 * both delegate to KeyModule.provide.
 */
package com.zalrotor.app.payment.ui.payouts;

import dagger.internal.Factory;

public final class PayoutSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayoutSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PayoutSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PayoutSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayoutSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule.provide in Dagger's Factory interface so the key-set entry for ZalrotorViewModel
 * can be produced on demand. get boxes the constant true, and create always returns the one holder
 * instance.
 */
package com.zalrotor.app.home.home;

import dagger.internal.Factory;

public final class ZalrotorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ZalrotorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ZalrotorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ZalrotorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZalrotorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

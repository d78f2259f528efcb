/*
 * Supplies the Boolean for AddNeededPostViewModel's key-set entry. get() boxes provide(), which
 * delegates to KeyModule.provide and so yields true; create() returns one shared instance from a
 * lazily initialized holder class.
 */
package com.zalrotor.app.pribeRex.presentation;

import dagger.internal.Factory;

public final class AddNeededPostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddNeededPostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddNeededPostViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddNeededPostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddNeededPostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

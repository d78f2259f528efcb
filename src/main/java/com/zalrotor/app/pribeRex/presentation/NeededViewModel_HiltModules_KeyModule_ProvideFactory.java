/*
 * Supplies the Boolean for NeededViewModel's key-set entry. get() boxes provide(), which delegates
 * to KeyModule.provide and so yields true; create() returns one shared instance from a lazily
 * initialized holder.
 */
package com.zalrotor.app.pribeRex.presentation;

import dagger.internal.Factory;

public final class NeededViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NeededViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NeededViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NeededViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NeededViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

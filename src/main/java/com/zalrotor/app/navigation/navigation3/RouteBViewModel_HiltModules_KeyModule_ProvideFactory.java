/*
 * Supplies the Boolean for RouteBViewModel's key-module map entry. get() boxes provide(), which
 * delegates to KeyModule.provide and so yields true; create() returns one shared instance held in
 * a lazily initialized holder class.
 */
package com.zalrotor.app.navigation.navigation3;

import dagger.internal.Factory;

public final class RouteBViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RouteBViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RouteBViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RouteBViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteBViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the constant true for LocationViewModel's key set entry. create hands out one shared
 * instance, which the holder class builds lazily on first use. get boxes the value that
 * KeyModule.provide returns.
 */
package com.zalrotor.app.location;

import dagger.internal.Factory;

/**
 * This class should only be used with Hilt.
 */
public final class LocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

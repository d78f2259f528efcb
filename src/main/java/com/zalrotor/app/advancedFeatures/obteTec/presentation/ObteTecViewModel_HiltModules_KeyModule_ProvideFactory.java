/*
 * Exposes the ObteTec key-set contribution as a Dagger Factory. create() returns one shared
 * instance, and get() yields true by delegating to KeyModule.provide().
 */
package com.zalrotor.app.advancedFeatures.obteTec.presentation;

import dagger.internal.Factory;

public final class ObteTecViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ObteTecViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ObteTecViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the single instance until create() first touches it. JVM class
   * initialization runs this once, even with concurrent callers.
   */
  private static final class InstanceHolder {
    static final ObteTecViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObteTecViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

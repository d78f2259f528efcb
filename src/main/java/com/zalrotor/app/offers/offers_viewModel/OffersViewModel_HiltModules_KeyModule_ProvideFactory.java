/*
 * Exposes KeyModule.provide as a stateless Dagger factory of Boolean. create returns one shared
 * instance, built when InstanceHolder is first loaded. get boxes the true that provide returns.
 */
package com.zalrotor.app.offers.offers_viewModel;

import dagger.internal.Factory;

public final class OffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OffersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OffersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OffersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the Boolean key-set entry for ProductGridViewModel. get() and provide() both delegate
 * to KeyModule.provide(), which returns true. create() returns a single lazily built instance from
 * InstanceHolder, which can be shared because the factory keeps no state.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables;

import dagger.internal.Factory;

public final class ProductGridViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductGridViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductGridViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProductGridViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductGridViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

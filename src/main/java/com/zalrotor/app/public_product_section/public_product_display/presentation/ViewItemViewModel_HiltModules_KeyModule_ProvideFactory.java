/*
 * Supplies the Boolean key-set entry for ViewItemViewModel. get() and provide() both delegate to
 * KeyModule.provide(), which returns true. create() returns one lazily built shared instance held
 * by InstanceHolder, which works because the factory has no state.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation;

import dagger.internal.Factory;

public final class ViewItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ViewItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewItemViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ViewItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

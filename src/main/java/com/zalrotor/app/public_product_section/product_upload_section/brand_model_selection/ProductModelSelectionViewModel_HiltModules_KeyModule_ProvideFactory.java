/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create always returns the single
 * instance in InstanceHolder, which is built when that holder class is first initialized. get
 * boxes the result of provide, which delegates straight to KeyModule and so yields true.
 */
package com.zalrotor.app.public_product_section.product_upload_section.brand_model_selection;

import dagger.internal.Factory;

public final class ProductModelSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductModelSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductModelSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProductModelSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductModelSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

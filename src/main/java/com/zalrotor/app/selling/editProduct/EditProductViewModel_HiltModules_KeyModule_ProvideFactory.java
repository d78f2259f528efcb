/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. get boxes the true returned by
 * provide, and create always returns the one shared instance held by InstanceHolder.
 */
package com.zalrotor.app.selling.editProduct;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class EditProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditProductViewModel_HiltModules.KeyModule.provide();
  }

  // Initialized on the first call to create, through class loading rather than locking.
  private static final class InstanceHolder {
    static final EditProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

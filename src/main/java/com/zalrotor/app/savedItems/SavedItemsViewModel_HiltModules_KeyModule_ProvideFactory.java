/*
 * Dagger factory for the key-set entry. get() and the static provide() both return
 * KeyModule.provide(), which returns true. create() hands out one shared instance, which
 * InstanceHolder creates on first use.
 */
package com.zalrotor.app.savedItems;

import dagger.internal.Factory;

public final class SavedItemsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SavedItemsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SavedItemsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SavedItemsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedItemsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

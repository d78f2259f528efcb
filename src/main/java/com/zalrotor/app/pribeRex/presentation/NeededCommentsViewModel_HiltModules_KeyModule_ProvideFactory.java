/*
 * Supplies the Boolean for NeededCommentsViewModel's key-set entry. get() boxes provide(), which
 * delegates to KeyModule.provide and therefore yields true; create() returns a single shared
 * instance built lazily in a holder class.
 */
package com.zalrotor.app.pribeRex.presentation;

import dagger.internal.Factory;

public final class NeededCommentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NeededCommentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NeededCommentsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NeededCommentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NeededCommentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

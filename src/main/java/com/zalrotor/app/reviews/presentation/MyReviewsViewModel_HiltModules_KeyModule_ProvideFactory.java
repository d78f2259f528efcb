/*
 * Dagger factory for the key-set entry. get() and the static provide() both return
 * KeyModule.provide(), which returns true. create() hands out one shared instance, which
 * InstanceHolder creates on first use.
 */
package com.zalrotor.app.reviews.presentation;

import dagger.internal.Factory;

public final class MyReviewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyReviewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyReviewsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MyReviewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyReviewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

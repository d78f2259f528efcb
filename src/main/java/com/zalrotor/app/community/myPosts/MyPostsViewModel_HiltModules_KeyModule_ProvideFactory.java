/*
 * Supplies MyPostsViewModel's key-set value by delegating to KeyModule.provide(), which returns
 * true.
 */
package com.zalrotor.app.community.myPosts;

import dagger.internal.Factory;

public final class MyPostsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyPostsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same stateless instance, created when InstanceHolder is first
    // initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyPostsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MyPostsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyPostsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

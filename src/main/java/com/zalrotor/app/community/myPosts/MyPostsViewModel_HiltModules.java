/*
 * Registers MyPostsViewModel with Hilt through two Dagger modules that must use the same class
 * key. BindsModule, in ViewModelComponent, puts the injected view model into the HiltViewModelMap
 * under that key. KeyModule, in ActivityRetainedComponent, adds the key to the
 * HiltViewModelMap.KeySet, which Hilt checks to tell whether it should build a requested view
 * model class.
 */
package com.zalrotor.app.community.myPosts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyPostsViewModel_HiltModules {
  private MyPostsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyPostsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyPostsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyPostsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence counts; the value true carries no information.
      return true;
    }
  }
}

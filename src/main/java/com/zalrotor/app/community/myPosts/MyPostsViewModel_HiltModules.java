package com.zalrotor.app.community.myPosts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyPostsViewModel_HiltModules {
  private MyPostsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map, keyed by class name so the class is not loaded
     * until it is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyPostsViewModel.class)
    public abstract ViewModel binds(MyPostsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Matching key-map entry for the same class; its value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyPostsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

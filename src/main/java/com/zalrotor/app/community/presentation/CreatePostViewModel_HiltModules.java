package com.zalrotor.app.community.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreatePostViewModel_HiltModules {
  private CreatePostViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map, keyed by class name so the class is loaded only on
     * lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreatePostViewModel.class)
    public abstract ViewModel binds(CreatePostViewModel vm);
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
    @LazyClassKey(CreatePostViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

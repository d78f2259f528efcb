package com.zalrotor.app.savedItems;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SavedItemsViewModel_HiltModules {
  private SavedItemsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in a class-keyed map so it can be built by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SavedItemsViewModel.class)
    public abstract ViewModel binds(SavedItemsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the key's presence in the map matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SavedItemsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

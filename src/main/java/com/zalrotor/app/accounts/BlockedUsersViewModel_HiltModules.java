/*
 * Registers BlockedUsersViewModel with Hilt's view-model lookup in two halves. The
 * ViewModelComponent module maps the class key to a constructed instance. The
 * ActivityRetainedComponent module adds the same key to the set of keys Hilt treats as its view
 * models.
 */
package com.zalrotor.app.accounts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BlockedUsersViewModel_HiltModules {
  private BlockedUsersViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BlockedUsersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BlockedUsersViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BlockedUsersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers ZalrotorViewModel with Hilt in two places. BindsModule, installed in
 * ViewModelComponent, maps the class key to the view model instance. KeyModule, installed in
 * ActivityRetainedComponent, puts the same class key into a key set with the value true. Both use
 * the same LazyClassKey, so the key set and the view model map line up.
 */
package com.zalrotor.app.home.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ZalrotorViewModel_HiltModules {
  private ZalrotorViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers ZalrotorViewModel under its class key, so a lookup by that class yields this view
     * model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ZalrotorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ZalrotorViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ZalrotorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key carries meaning here; the boolean is a fixed true.
      return true;
    }
  }
}

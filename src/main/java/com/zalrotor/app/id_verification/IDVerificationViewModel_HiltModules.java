/*
 * Makes IDVerificationViewModel reachable through Hilt. BindsModule, in ViewModelComponent, binds
 * the view model into the ViewModel map under its class key. KeyModule, in
 * ActivityRetainedComponent, adds that same class key to a key set with the value true.
 */
package com.zalrotor.app.id_verification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IDVerificationViewModel_HiltModules {
  private IDVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IDVerificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IDVerificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IDVerificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant true; the entry's key, not this value, identifies the view model.
      return true;
    }
  }
}

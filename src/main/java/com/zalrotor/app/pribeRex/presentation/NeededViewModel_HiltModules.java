/*
 * Registers NeededViewModel with Hilt's view model lookup through two map entries keyed by its
 * class. BindsModule, in ViewModelComponent, binds the view model into the HiltViewModelMap map of
 * ViewModel values; KeyModule, in ActivityRetainedComponent, puts true under that key in the
 * HiltViewModelMap.KeySet map.
 */
package com.zalrotor.app.pribeRex.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NeededViewModel_HiltModules {
  private NeededViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(NeededViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NeededViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(NeededViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key is read; true merely records that the class is present.
      return true;
    }
  }
}

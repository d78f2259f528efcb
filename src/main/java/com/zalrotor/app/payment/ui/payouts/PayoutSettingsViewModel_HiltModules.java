/*
 * Registers PayoutSettingsViewModel with Hilt's view-model lookup through two map entries, each
 * keyed lazily by the view-model class. BindsModule, in the ViewModelComponent, puts the assisted
 * PayoutSettingsViewModel.Factory into the assisted map, so the view model is built through that
 * factory with a seller account id. KeyModule, in the ActivityRetainedComponent, adds the same
 * class to the key set.
 */
package com.zalrotor.app.payment.ui.payouts;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PayoutSettingsViewModel_HiltModules {
  private PayoutSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PayoutSettingsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(PayoutSettingsViewModel.Factory viewmodelFactory);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PayoutSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

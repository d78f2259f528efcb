package com.zalrotor.app.payment.ui.payouts;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PayoutSettingsViewModel_HiltModules {
  private PayoutSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keyed by class so the view-model map finds this factory; the lazy key defers loading the
     * class until lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PayoutSettingsViewModel.class)
    public abstract Object bind(PayoutSettingsViewModel.Factory viewmodelFactory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the class in the key set; the true value carries no other meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PayoutSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

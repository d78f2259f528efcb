package com.zalrotor.app.selling.sellerSettings;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SellerSettingsViewModel_HiltModules {
  private SellerSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the view model's class key to its factory. LazyClassKey keys by class name, so the
     * class is not loaded until looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SellerSettingsViewModel.class)
    public abstract Object bind(SellerSettingsViewModel.Factory vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the same key as present. The value true carries no other meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SellerSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

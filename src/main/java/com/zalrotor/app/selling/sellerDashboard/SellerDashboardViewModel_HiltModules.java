package com.zalrotor.app.selling.sellerDashboard;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SellerDashboardViewModel_HiltModules {
  private SellerDashboardViewModel_HiltModules() {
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
    @LazyClassKey(SellerDashboardViewModel.class)
    public abstract Object bind(SellerDashboardViewModel.Factory vm);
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
    @LazyClassKey(SellerDashboardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

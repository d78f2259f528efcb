package com.zalrotor.app.selling.productMetrics;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductMetricsViewModel_HiltModules  {
  private ProductMetricsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The map entry under ProductMetricsViewModel's class key holds its assisted factory, not the
     * view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProductMetricsViewModel.class)
    public abstract Object bind(ProductMetricsViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * This entry uses the same class key. Its value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ProductMetricsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

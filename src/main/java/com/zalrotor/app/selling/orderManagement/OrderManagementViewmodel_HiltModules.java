package com.zalrotor.app.selling.orderManagement;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderManagementViewmodel_HiltModules  {
  private OrderManagementViewmodel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The map entry under the view model's class key holds its assisted factory, not the view
     * model itself.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrderManagementViewmodel.class)
    public abstract Object bind(OrderManagementViewmodel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * This entry uses the same class key. Its value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OrderManagementViewmodel.class)
    public static boolean provide() {
      return true;
    }
  }
}

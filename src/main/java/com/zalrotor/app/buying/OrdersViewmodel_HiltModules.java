package com.zalrotor.app.buying;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrdersViewmodel_HiltModules {
  private OrdersViewmodel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts OrdersViewmodel into the ViewModel map keyed by its class, so a lookup by that class
     * finds it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrdersViewmodel.class)
    public abstract ViewModel binds(OrdersViewmodel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrdersViewmodel.class)
    public static boolean provide() {
      // Presence in this key map is what matters. The value is always true.
      return true;
    }
  }
}

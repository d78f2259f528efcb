/*
 * Registers OrdersViewmodel with Hilt's view model lookup. BindsModule maps the class key to the
 * ViewModel inside the ViewModelComponent, and KeyModule adds the same key to a key set in the
 * ActivityRetainedComponent. The matching lazy class keys tie the two entries together.
 */
package com.zalrotor.app.buying;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrdersViewmodel_HiltModules {
  private OrdersViewmodel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrdersViewmodel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrdersViewmodel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrdersViewmodel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; true is a placeholder value.
      return true;
    }
  }
}

/*
 * Registers OrderManagementViewmodel in two Hilt maps keyed by its class. BindsModule is installed
 * in ViewModelComponent and puts the assisted Factory into the assisted map, so the view model is
 * obtained through that factory, which needs a seller account id. KeyModule is installed in
 * ActivityRetainedComponent and adds the class to the key set with the value true.
 */
package com.zalrotor.app.selling.orderManagement;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderManagementViewmodel_HiltModules  {
  private OrderManagementViewmodel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(OrderManagementViewmodel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(OrderManagementViewmodel.Factory factory);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(OrderManagementViewmodel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

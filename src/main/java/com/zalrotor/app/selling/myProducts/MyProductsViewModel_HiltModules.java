/*
 * Registers MyProductsViewModel with Hilt's view-model lookup. BindsModule, in the view-model
 * component, maps the MyProductsViewModel class key to MyProductsViewModel.Factory in the assisted
 * map. KeyModule, in the activity-retained component, adds the same key to the key set. Both use
 * one lazy class key, so they must stay in step.
 */
package com.zalrotor.app.selling.myProducts;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MyProductsViewModel_HiltModules {
  private MyProductsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyProductsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(MyProductsViewModel.Factory f);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is only a marker; the key carries the meaning for the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyProductsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

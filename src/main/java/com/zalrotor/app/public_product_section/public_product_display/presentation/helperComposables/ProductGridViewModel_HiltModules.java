/*
 * Registers ProductGridViewModel with Hilt's view-model map in two halves. BindsModule, in the
 * view-model component, maps the class key to the concrete view model typed as ViewModel.
 * KeyModule, in the activity-retained component, puts the same class key into the key set with the
 * value true.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductGridViewModel_HiltModules {
  /**
   * The private constructor blocks instances, because the outer class only groups the two modules.
   */
  private ProductGridViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProductGridViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProductGridViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductGridViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

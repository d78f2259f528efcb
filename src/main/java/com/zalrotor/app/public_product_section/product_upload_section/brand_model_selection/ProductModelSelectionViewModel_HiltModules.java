/*
 * Registers ProductModelSelectionViewModel with Hilt under a lazy class key in two maps.
 * BindsModule, installed in the ViewModelComponent, binds the assisted
 * ProductModelSelectionViewModel.Factory into the assisted view-model map, so the view model is
 * made through that factory with a brand id. KeyModule, installed in the
 * ActivityRetainedComponent, adds the class to the view-model key set with the value true.
 */
package com.zalrotor.app.public_product_section.product_upload_section.brand_model_selection;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductModelSelectionViewModel_HiltModules {
  private ProductModelSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProductModelSelectionViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ProductModelSelectionViewModel.Factory viewmodelFactory);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductModelSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

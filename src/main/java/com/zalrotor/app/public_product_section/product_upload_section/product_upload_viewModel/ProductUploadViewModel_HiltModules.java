/*
 * Registers ProductUploadViewModel with Hilt's view model lookup in two halves. KeyModule,
 * installed in the activity-retained component, adds the class key to the key set. BindsModule,
 * installed in the view model component, maps the same key to the view model instance.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductUploadViewModel_HiltModules {
  private ProductUploadViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductUploadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns a constant, so the entry records only that the class key is present.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProductUploadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProductUploadViewModel vm);
  }
}

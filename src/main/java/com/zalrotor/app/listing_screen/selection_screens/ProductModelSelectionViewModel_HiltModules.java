/*
 * Registers ProductModelSelectionViewModel with Hilt through the assisted path. Its Factory goes
 * into the assisted view-model map, and its class is marked as a Hilt view model at
 * activity-retained scope.
 */
package com.zalrotor.app.listing_screen.selection_screens;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/** The view model's entries in Hilt's view-model maps: its assisted Factory and its key. */
public final class ProductModelSelectionViewModel_HiltModules {
  private ProductModelSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map holds the Factory, typed as Object, not a view model. The brand id must be supplied
     * at creation, and the Factory turns it into an instance.
     */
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
      // Only the key matters; the value is always true.
      return true;
    }
  }
}

/*
 * Registers CategoryViewModel through two modules. BindsModule, installed in the
 * ViewModelComponent, adds the view model to the map of ViewModel bindings, keyed by its class.
 * KeyModule, installed in the ActivityRetainedComponent, adds the same class key to the key set
 * that HiltViewModelMap.KeySet marks.
 */
package com.zalrotor.app.databaseRepositories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CategoryViewModel_HiltModules {
  /**
   * Private constructor, so the outer class serves only as a holder for the two nested modules.
   */
  private CategoryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than provides, so the map entry reuses whichever binding produces
     * CategoryViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CategoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CategoryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only the map value; the class key is what the entry contributes.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CategoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers EditProductViewModel with Hilt's view-model lookup. BindsModule, in the view-model
 * component, maps the EditProductViewModel class key to EditProductViewModel.Factory in the
 * assisted map. KeyModule, in the activity-retained component, adds the same key to the key set.
 * Both use one lazy class key, so they must change together.
 */
package com.zalrotor.app.selling.editProduct;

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
public final class EditProductViewModel_HiltModules {
  private EditProductViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditProductViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(EditProductViewModel.Factory f);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true serves as a marker. Only the key it is stored under matters for the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditProductViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

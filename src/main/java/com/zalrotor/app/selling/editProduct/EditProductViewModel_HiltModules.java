package com.zalrotor.app.selling.editProduct;

import dagger.Binds;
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
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the Factory into the class-keyed map makes EditProductViewModel creatable only
     * through that factory, with a productId.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EditProductViewModel.class)
    public abstract Object bind(EditProductViewModel.Factory f);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true entry only marks EditProductViewModel under its class key. Its value is never
     * consulted here.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditProductViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

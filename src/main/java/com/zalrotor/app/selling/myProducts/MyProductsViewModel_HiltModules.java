package com.zalrotor.app.selling.myProducts;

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
public final class MyProductsViewModel_HiltModules {
  private MyProductsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the Factory into the class-keyed map means MyProductsViewModel is built only through
     * it, with an account id.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyProductsViewModel.class)
    public abstract Object bind(MyProductsViewModel.Factory f);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true entry only marks MyProductsViewModel under its class key. Its value is never
     * consulted here.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyProductsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

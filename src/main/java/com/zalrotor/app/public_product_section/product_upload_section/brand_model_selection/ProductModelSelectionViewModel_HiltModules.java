package com.zalrotor.app.public_product_section.product_upload_section.brand_model_selection;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductModelSelectionViewModel_HiltModules {
  private ProductModelSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The lazy class key lets the view-model map hold this factory without loading the view model
     * class until it is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProductModelSelectionViewModel.class)
    public abstract Object bind(ProductModelSelectionViewModel.Factory viewmodelFactory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the class in the key set; the true value itself carries no meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ProductModelSelectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

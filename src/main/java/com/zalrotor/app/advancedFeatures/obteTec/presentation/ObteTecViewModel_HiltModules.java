package com.zalrotor.app.advancedFeatures.obteTec.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ObteTecViewModel_HiltModules {
  private ObteTecViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ObteTecViewModel.class)
    public abstract ViewModel binds(ObteTecViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so only the key carries meaning: it marks the class as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ObteTecViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

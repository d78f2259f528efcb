package com.zalrotor.app.pribeRex.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NeededViewModel_HiltModules {
  private NeededViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    /**
     * Binds the ViewModel into a map keyed by class name, so a lookup does not need
     * NeededViewModel loaded.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NeededViewModel.class)
    public abstract ViewModel binds(NeededViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Only the presence of the key matters here, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NeededViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

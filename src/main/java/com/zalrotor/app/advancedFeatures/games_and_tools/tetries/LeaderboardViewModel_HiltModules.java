/*
 * Registers LeaderboardViewModel as an assisted view model. The view model scope maps its class
 * key to the assisted Factory in the assisted map. The retained scope adds the class to the key
 * set, so Hilt treats it as one of its view models.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools.tetries;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only holds the two nested modules and is never instantiated.
 */
public final class LeaderboardViewModel_HiltModules {
  private LeaderboardViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the factory, not the view model, because the game id arrives only at creation time.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LeaderboardViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(LeaderboardViewModel.Factory factory);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key alone marks the class; the value true is not otherwise used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LeaderboardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

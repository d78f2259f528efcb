/*
 * Registers Game2048ViewModel with Hilt in two parts. The view-model-scoped module puts an
 * injected instance into the map that Hilt's view model factory reads. The activity-retained
 * module records the class in the key set that marks it as a Hilt view model.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools.game_2048;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/** Hilt's view model modules for {@link Game2048ViewModel}: its binding in the view model map and its key. */
public final class Game2048ViewModel_HiltModules {
  /**
   * Only holds the two nested modules and is never instantiated.
   */
  private Game2048ViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Game2048ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Game2048ViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no meaning; only the presence of the class key in the key set counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(Game2048ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers TeamManagementViewModel with Hilt's view model lookup. BindsModule is installed in the
 * ViewModelComponent and maps the view model's class key to its assisted Factory in the assisted
 * view model map. KeyModule is installed in the ActivityRetainedComponent and adds the same class
 * key to the key set. The outer class has a private constructor and only groups the two modules.
 */
package com.zalrotor.app.selling.teamManangement;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamManagementViewModel_HiltModules {
  private TeamManagementViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamManagementViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(TeamManagementViewModel.Factory vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * true is a fixed placeholder value; the key entry is what makes the view model known.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TeamManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

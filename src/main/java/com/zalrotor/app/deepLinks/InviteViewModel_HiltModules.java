/*
 * Registers InviteViewModel through two modules. BindsModule, installed in the ViewModelComponent,
 * puts the view model into the ViewModel binding map under its class key. KeyModule, installed in
 * the ActivityRetainedComponent, adds that same class key to the HiltViewModelMap key set.
 */
package com.zalrotor.app.deepLinks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InviteViewModel_HiltModules {
  /**
   * Private constructor, so the outer class only groups the nested modules.
   */
  private InviteViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps InviteViewModel into the map under the ViewModel type, reusing whatever binding
     * produces it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InviteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InviteViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is only the map value; the class key carries the meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InviteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

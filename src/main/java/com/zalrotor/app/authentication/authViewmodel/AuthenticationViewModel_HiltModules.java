/*
 * Registers AuthenticationViewModel with Hilt's view model lookup in two halves. BindsModule maps
 * the class key to the ViewModel instance inside the ViewModelComponent, and KeyModule adds the
 * same key to a key set in the ActivityRetainedComponent. Both halves use the same lazy class key,
 * so the entries match.
 */
package com.zalrotor.app.authentication.authViewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthenticationViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two nested modules.
   */
  private AuthenticationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AuthenticationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AuthenticationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthenticationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true carries no data; only the key's presence in the set matters.
      return true;
    }
  }
}

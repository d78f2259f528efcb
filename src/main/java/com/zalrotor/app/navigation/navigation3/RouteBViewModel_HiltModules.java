/*
 * Holds two Dagger modules, both keyed by RouteBViewModel's class. BindsModule adds the
 * RouteBViewModel.Factory to a map of Object values, and KeyModule adds true to a map of booleans
 * under that same key.
 */
package com.zalrotor.app.navigation.navigation3;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RouteBViewModel_HiltModules {
  private RouteBViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(RouteBViewModel.class)
    public abstract Object bind(RouteBViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(RouteBViewModel.class)
    public static boolean provide() {
      // The value carries nothing; only the presence of the key counts.
      return true;
    }
  }
}

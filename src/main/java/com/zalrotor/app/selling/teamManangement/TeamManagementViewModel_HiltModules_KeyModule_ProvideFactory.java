/*
 * Wraps KeyModule.provide in a Dagger Factory of Boolean. create returns one shared instance that
 * a nested holder class keeps. get and the static provide both delegate to KeyModule.provide, so
 * each call results in true.
 */
package com.zalrotor.app.selling.teamManangement;

import dagger.internal.Factory;

public final class TeamManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed to Boolean to satisfy the Factory interface.
    return provide();
  }

  public static TeamManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamManagementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays creating INSTANCE until its first access, and the JVM's class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final TeamManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

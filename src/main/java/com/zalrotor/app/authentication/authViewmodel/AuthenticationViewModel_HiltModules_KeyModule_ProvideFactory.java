/*
 * Exposes KeyModule's key-set entry for AuthenticationViewModel as a single shared Factory. get()
 * and the static provide() both forward to KeyModule.provide(), so every call yields true.
 */
package com.zalrotor.app.authentication.authViewmodel;

import dagger.internal.Factory;

public final class AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthenticationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating INSTANCE until create() first reads it, and JVM class
   * initialization runs that creation once even under concurrent calls.
   */
  private static final class InstanceHolder {
    static final AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

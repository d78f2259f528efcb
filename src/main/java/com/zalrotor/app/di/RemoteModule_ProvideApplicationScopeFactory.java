/*
 * Hands out the CoroutineScope from RemoteModule.INSTANCE.provideApplicationScope; with no inputs,
 * create() returns one shared factory object.
 */
package com.zalrotor.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class RemoteModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideApplicationScope();
  }

  public static RemoteModule_ProvideApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideApplicationScope() {
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideApplicationScope());
  }

  /**
   * The holder loads only when INSTANCE is first read, and the JVM runs that initializer once, so
   * concurrent create() calls all get the same factory.
   */
  private static final class InstanceHolder {
    static final RemoteModule_ProvideApplicationScopeFactory INSTANCE = new RemoteModule_ProvideApplicationScopeFactory();
  }
}

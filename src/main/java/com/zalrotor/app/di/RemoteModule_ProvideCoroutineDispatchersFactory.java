/*
 * Hands out CoroutineDispatchers from RemoteModule.INSTANCE.provideCoroutineDispatchers and throws
 * if that returns null; with no inputs, one factory object serves every caller.
 */
package com.zalrotor.app.di;

import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_ProvideCoroutineDispatchersFactory implements Factory<CoroutineDispatchers> {
  @Override
  public CoroutineDispatchers get() {
    // Every get() calls the module method again, so one factory instance does not mean one
    // dispatchers object.
    return provideCoroutineDispatchers();
  }

  public static RemoteModule_ProvideCoroutineDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatchers provideCoroutineDispatchers() {
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideCoroutineDispatchers());
  }

  private static final class InstanceHolder {
    static final RemoteModule_ProvideCoroutineDispatchersFactory INSTANCE = new RemoteModule_ProvideCoroutineDispatchersFactory();
  }
}

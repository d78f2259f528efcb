/*
 * Supplies a ZalrotorDataStore by reading a Context from its provider and passing it to
 * RemoteModule.INSTANCE.getZalrotorDataStore; create() builds the factory, and the static method
 * lets callers get a store without one.
 */
package com.zalrotor.app.di;

import android.content.Context;

import com.zalrotor.app.dataStore.ZalrotorDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RemoteModule_GetZalrotorDataStoreFactory implements Factory<ZalrotorDataStore> {
  private final Provider<Context> contextProvider;

  private RemoteModule_GetZalrotorDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ZalrotorDataStore get() {
    // No caching happens here: every call fetches the Context and calls the module again, so a
    // single shared store has to come from scoping above this factory.
    return getZalrotorDataStore(contextProvider.get());
  }

  public static RemoteModule_GetZalrotorDataStoreFactory create(Provider<Context> contextProvider) {
    return new RemoteModule_GetZalrotorDataStoreFactory(contextProvider);
  }

  public static ZalrotorDataStore getZalrotorDataStore(Context context) {
    // A null result from getZalrotorDataStore throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.getZalrotorDataStore(context));
  }
}

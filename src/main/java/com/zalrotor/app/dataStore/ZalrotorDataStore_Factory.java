/*
 * Builds ZalrotorDataStore from an Android Context and a kotlinx.serialization Json instance
 * supplied by providers. get() resolves both on each call and creates a new store through
 * newInstance(), so keeping a single shared store relies on the binding's scope, not on this
 * class.
 */
package com.zalrotor.app.dataStore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ZalrotorDataStore_Factory implements Factory<ZalrotorDataStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Json> jsonProvider;

  private ZalrotorDataStore_Factory(Provider<Context> contextProvider, Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ZalrotorDataStore get() {
    return newInstance(contextProvider.get(), jsonProvider.get());
  }

  public static ZalrotorDataStore_Factory create(Provider<Context> contextProvider,
      Provider<Json> jsonProvider) {
    return new ZalrotorDataStore_Factory(contextProvider, jsonProvider);
  }

  /**
   * Direct construction path for a caller already holding both dependencies.
   */
  public static ZalrotorDataStore newInstance(Context context, Json json) {
    return new ZalrotorDataStore(context, json);
  }
}

/*
 * Supplies the ProductDatabase by passing a Context from its provider to provideLocalDatabase on
 * the nested RemoteModule.DatabaseModule object, and throws if that returns null instead of
 * injecting it.
 */
package com.zalrotor.app.di;

import android.content.Context;

import com.zalrotor.app.database.ProductDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RemoteModule_DatabaseModule_ProvideLocalDatabaseFactory implements Factory<ProductDatabase> {
  private final Provider<Context> contextProvider;

  private RemoteModule_DatabaseModule_ProvideLocalDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductDatabase get() {
    // Each get() reads the Context and calls the module method again, so whether the same database
    // object comes back depends on that method or on a scope wrapped around this factory, not on
    // this class.
    return provideLocalDatabase(contextProvider.get());
  }

  public static RemoteModule_DatabaseModule_ProvideLocalDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new RemoteModule_DatabaseModule_ProvideLocalDatabaseFactory(contextProvider);
  }

  public static ProductDatabase provideLocalDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.DatabaseModule.INSTANCE.provideLocalDatabase(context));
  }
}

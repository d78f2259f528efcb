/*
 * Supplies a SupabaseClient to the injection graph by reading a Context from its provider and
 * passing it to RemoteModule.INSTANCE.client, which throws if that returns null.
 */
package com.zalrotor.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class RemoteModule_ClientFactory implements Factory<SupabaseClient> {
  private final Provider<Context> contextProvider;

  private RemoteModule_ClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SupabaseClient get() {
    // Each get() fetches the Context and asks the module for a client again, so any reuse of one
    // client must come from whoever holds this factory.
    return client(contextProvider.get());
  }

  public static RemoteModule_ClientFactory create(Provider<Context> contextProvider) {
    return new RemoteModule_ClientFactory(contextProvider);
  }

  public static SupabaseClient client(Context context) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.client(context));
  }
}

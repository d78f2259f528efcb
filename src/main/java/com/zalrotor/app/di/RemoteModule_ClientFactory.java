package com.zalrotor.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.jan.supabase.SupabaseClient;

/**
 * Holds no state, so a single shared instance serves every create call.
 */
public final class RemoteModule_ClientFactory implements Factory<SupabaseClient> {
  @Override
  public SupabaseClient get() {
    return client();
  }

  public static RemoteModule_ClientFactory create() {
    // InstanceHolder is loaded on first use, and JVM class initialization makes that one-time
    // creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static SupabaseClient client() {
    // Caches nothing; every call asks RemoteModule again. A null result throws instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.client());
  }

  private static final class InstanceHolder {
    static final RemoteModule_ClientFactory INSTANCE = new RemoteModule_ClientFactory();
  }
}

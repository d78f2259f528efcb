/*
 * Builds UserRepositoryImpl objects for Dagger from a SupabaseClient provider and a
 * ZalrotorDataStore provider. create() only stores the two providers. Each get() asks both
 * providers for instances, the client first, and passes them to newInstance, which calls the
 * repository constructor.
 */
package com.zalrotor.app.user;

import com.zalrotor.app.dataStore.ZalrotorDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<SupabaseClient> supabaseProvider;

  private final Provider<ZalrotorDataStore> dataStoreProvider;

  private UserRepositoryImpl_Factory(Provider<SupabaseClient> supabaseProvider,
      Provider<ZalrotorDataStore> dataStoreProvider) {
    this.supabaseProvider = supabaseProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    return newInstance(supabaseProvider.get(), dataStoreProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<SupabaseClient> supabaseProvider,
      Provider<ZalrotorDataStore> dataStoreProvider) {
    return new UserRepositoryImpl_Factory(supabaseProvider, dataStoreProvider);
  }

  /**
   * Takes dependencies that are already resolved. A caller holding a client and a data store can
   * build a repository this way without any provider.
   */
  public static UserRepositoryImpl newInstance(SupabaseClient supabase, ZalrotorDataStore dataStore) {
    return new UserRepositoryImpl(supabase, dataStore);
  }
}

/*
 * Builds AuthenticationViewModel instances from five dependencies: a Supabase client, a data
 * store, a user repository, a notification registration manager and a UserRepositoryDefaults.
 * create() stores the providers, and get() resolves them in constructor order and hands the
 * results to newInstance(). newInstance() can also be called directly with dependencies already in
 * hand. The factory keeps no state beyond the five provider references.
 */
package com.zalrotor.app.authentication.authViewmodel;

import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.services.NotificationRegistrationManager;
import com.zalrotor.app.user.UserRepository;
import com.zalrotor.app.authentication.UserRepositoryDefaults;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

/**
 * Creates an AuthenticationViewModel from five providers. Each get() asks every provider again, so
 * whether dependencies are shared depends on how those providers are scoped.
 */
public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider<SupabaseClient> clientProvider;

  private final Provider<ZalrotorDataStore> dataStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationRegistrationManager> registrationManagerProvider;

  /**
   * Supplies a UserRepositoryDefaults under the name identityRepository, passed as the fifth
   * constructor argument.
   */
  private final Provider<UserRepositoryDefaults> identityRepositoryProvider;

  /**
   * Private so instances come only through create(); the providers are stored as given, without
   * null checks.
   */
  private AuthenticationViewModel_Factory(Provider<SupabaseClient> clientProvider,
      Provider<ZalrotorDataStore> dataStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRegistrationManager> registrationManagerProvider,
      Provider<UserRepositoryDefaults> identityRepositoryProvider) {
    this.clientProvider = clientProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.registrationManagerProvider = registrationManagerProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // Arguments are resolved left to right in the order the AuthenticationViewModel constructor
    // expects. Adding a dependency means adding it here, in create() and in newInstance(), at the
    // same position.
    return newInstance(clientProvider.get(), dataStoreProvider.get(), userRepositoryProvider.get(), registrationManagerProvider.get(), identityRepositoryProvider.get());
  }

  public static AuthenticationViewModel_Factory create(
      Provider<SupabaseClient> clientProvider, Provider<ZalrotorDataStore> dataStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRegistrationManager> registrationManagerProvider,
      Provider<UserRepositoryDefaults> identityRepositoryProvider) {
    return new AuthenticationViewModel_Factory(clientProvider, dataStoreProvider, userRepositoryProvider, registrationManagerProvider, identityRepositoryProvider);
  }

  /**
   * Plain constructor call with no provider lookups, for code that already holds every dependency.
   */
  public static AuthenticationViewModel newInstance(SupabaseClient client,
      ZalrotorDataStore dataStore, UserRepository userRepository,
      NotificationRegistrationManager registrationManager, UserRepositoryDefaults identityRepository) {
    return new AuthenticationViewModel(client, dataStore, userRepository, registrationManager, identityRepository);
  }
}

/*
 * Creates NotificationRepositoryImpl objects for Dagger from a SupabaseClient provider and a
 * CoroutineScope provider held in the fields. create captures the providers. get resolves both and
 * hands them to newInstance, which calls the constructor directly and can also be used without any
 * providers.
 */
package com.zalrotor.app.notification.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<SupabaseClient> supabaseProvider;

  /**
   * Supplies the scope the repository receives as applicationScope; how long that scope lives is
   * set by the binding behind this provider, not here.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private NotificationRepositoryImpl_Factory(Provider<SupabaseClient> supabaseProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.supabaseProvider = supabaseProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    return newInstance(supabaseProvider.get(), applicationScopeProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      Provider<SupabaseClient> supabaseProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new NotificationRepositoryImpl_Factory(supabaseProvider, applicationScopeProvider);
  }

  public static NotificationRepositoryImpl newInstance(SupabaseClient supabase,
      CoroutineScope applicationScope) {
    return new NotificationRepositoryImpl(supabase, applicationScope);
  }
}

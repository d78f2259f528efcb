/*
 * Builds NotificationViewModel instances for Dagger from two providers, one for a
 * NotificationRepository and one for a SupabaseClient. create stores the providers once. Each get
 * call resolves both providers and passes the results through newInstance to the view model's
 * constructor, so the lifetime of each dependency is set by whatever bound its provider.
 */
package com.zalrotor.app.notification.presentation;

import com.zalrotor.app.notification.repository.NotificationRepository;

import dagger.internal.Factory;
import io.github.jan.supabase.SupabaseClient;
import dagger.internal.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<SupabaseClient> supabaseProvider;

  private NotificationViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SupabaseClient> supabaseProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.supabaseProvider = supabaseProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Both providers are asked on every call, in constructor order, so unscoped bindings give each
    // new view model its own fresh dependencies.
    return newInstance(notificationRepositoryProvider.get(), supabaseProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SupabaseClient> supabaseProvider) {
    return new NotificationViewModel_Factory(notificationRepositoryProvider, supabaseProvider);
  }

  public static NotificationViewModel newInstance(NotificationRepository notificationRepository,
      SupabaseClient supabase) {
    return new NotificationViewModel(notificationRepository, supabase);
  }
}

package com.zalrotor.app.notification.presentation;

import com.zalrotor.app.notification.repository.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a NotificationViewModel. The repository is requested from its provider again on every
 * get(), and the factory itself caches no view model.
 */
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private NotificationViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    return newInstance(notificationRepositoryProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationViewModel_Factory(notificationRepositoryProvider);
  }

  /**
   * Use this path when the caller already holds a repository. It skips the provider entirely.
   */
  public static NotificationViewModel newInstance(NotificationRepository notificationRepository) {
    return new NotificationViewModel(notificationRepository);
  }
}

/*
 * Fills the chatTracker field of a ZalrotorFirebaseMessagingService that already exists, for
 * Dagger to call after the service is built. injectMembers takes a tracker from the provider at
 * call time and hands it to injectChatTracker.
 */
package com.zalrotor.app.services;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ZalrotorFirebaseMessagingService_MembersInjector implements MembersInjector<ZalrotorFirebaseMessagingService> {
  private final Provider<ActiveChatTracker> chatTrackerProvider;

  private ZalrotorFirebaseMessagingService_MembersInjector(
      Provider<ActiveChatTracker> chatTrackerProvider) {
    this.chatTrackerProvider = chatTrackerProvider;
  }

  @Override
  public void injectMembers(ZalrotorFirebaseMessagingService instance) {
    injectChatTracker(instance, chatTrackerProvider.get());
  }

  public static MembersInjector<ZalrotorFirebaseMessagingService> create(
      Provider<ActiveChatTracker> chatTrackerProvider) {
    return new ZalrotorFirebaseMessagingService_MembersInjector(chatTrackerProvider);
  }

  /**
   * Writes the field directly, with no null check, so a null tracker is stored as given.
   */
  public static void injectChatTracker(ZalrotorFirebaseMessagingService instance,
      ActiveChatTracker chatTracker) {
    instance.chatTracker = chatTracker;
  }
}

package com.zalrotor.app.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.messages.data.ChatRepository;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di3.ServiceBinding;
import di.SingletonComponentImpl;
import state.OrderFilter;

/** Hilt base class that injects {@link ZalrotorFirebaseMessagingService} in {@link #onCreate}. */
public abstract class Hilt_ZalrotorFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  public Hilt_ZalrotorFirebaseMessagingService() {
      this.componentManager = null;
      this.componentManagerLock = new Object();
      this.injected = false;
  }

  private volatile ServiceComponentManager componentManager;
  private final java.lang.Object componentManagerLock;
  private boolean injected;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ServiceComponentManager componentManager() {
    // Double-checked creation: the volatile field and the lock together make sure only one
    // component manager is created across threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    // This guard makes injection run once, even if inject is called again.
    if (!injected) {
      injected = true;
      // Both casts expect a ServiceBinding component and an ZalrotorFirebaseMessagingService
      // instance; anything else throws ClassCastException.
      final OrderFilter orderFilter = (OrderFilter) generatedComponent();
      final ZalrotorFirebaseMessagingService zalrotorFirebaseMessagingService = (ZalrotorFirebaseMessagingService) this;
      final SingletonComponentImpl component = ((ServiceBinding) orderFilter).component;

      // inject field dependencies
      zalrotorFirebaseMessagingService.notificationManager = (NotificationRegistrationManager) component.loggerProvider.get();
      zalrotorFirebaseMessagingService.chatRepository = (ChatRepository) component.sessionManager.get();
      zalrotorFirebaseMessagingService.userRepository = (UserRepositoryDefaults) component.authRepository.get();
    }
  }

  @Override
  public void onCreate() {
    // Fields are injected before super.onCreate, so they are already set for any work the base
    // class starts there.
    inject();
    super.onCreate();
  }
}

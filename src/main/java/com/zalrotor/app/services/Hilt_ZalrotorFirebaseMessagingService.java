/*
 * Builds the Hilt service component lazily and injects the Firebase messaging service once, at
 * creation. onCreate calls inject before super.onCreate, so injected fields are set before the
 * superclass's creation logic runs. inject reaches the component through generatedComponent, which
 * relies on componentManager.
 */
package com.zalrotor.app.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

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
    // Double-checked locking: the volatile field is read without the lock, and only a caller that
    // still finds it null while holding componentManagerLock creates the manager, so concurrent
    // callers end up sharing one instance.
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
    // Once the flag is set, later calls return without injecting again, so a second onCreate-style
    // call leaves fields as they were.
    if (!injected) {
      injected = true;
      // The service component implements the generated injector, which sets the @Inject fields.
      ((ZalrotorFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectZalrotorFirebaseMessagingService(UnsafeCasts.<ZalrotorFirebaseMessagingService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}

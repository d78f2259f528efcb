/*
 * Supplies NotificationRegistrationManager objects to Dagger. create() returns one shared factory
 * that the holder class builds on first use, and each get() or newInstance() call constructs a new
 * manager with no arguments.
 */
package com.zalrotor.app.services;

import dagger.internal.Factory;

public final class NotificationRegistrationManager_Factory implements Factory<NotificationRegistrationManager> {
  @Override
  public NotificationRegistrationManager get() {
    return newInstance();
  }

  public static NotificationRegistrationManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationRegistrationManager newInstance() {
    return new NotificationRegistrationManager();
  }

  private static final class InstanceHolder {
    static final NotificationRegistrationManager_Factory INSTANCE = new NotificationRegistrationManager_Factory();
  }
}

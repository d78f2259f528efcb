/*
 * Supplies DeepLinkResultManager objects to Dagger through one shared, lazily created factory.
 * Both get() and newInstance() construct a new manager on every call, with no dependencies.
 */
package com.zalrotor.app.services;

import dagger.internal.Factory;

public final class DeepLinkResultManager_Factory implements Factory<DeepLinkResultManager> {
  @Override
  public DeepLinkResultManager get() {
    return newInstance();
  }

  public static DeepLinkResultManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkResultManager newInstance() {
    return new DeepLinkResultManager();
  }

  private static final class InstanceHolder {
    static final DeepLinkResultManager_Factory INSTANCE = new DeepLinkResultManager_Factory();
  }
}

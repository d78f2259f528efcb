/*
 * Builds a RouteBViewModel from a RouteB key: get() forwards to newInstance, and create() hands
 * out one shared factory.
 */
package com.zalrotor.app.navigation.navigation3;

public final class RouteBViewModel_Factory {
  public RouteBViewModel get(RouteB navKey) {
    return newInstance(navKey);
  }

  public static RouteBViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RouteBViewModel newInstance(RouteB navKey) {
    return new RouteBViewModel(navKey);
  }

  /**
   * The holder defers building the shared instance until create() first reads it, and JVM class
   * initialization runs that only once.
   */
  private static final class InstanceHolder {
    static final RouteBViewModel_Factory INSTANCE = new RouteBViewModel_Factory();
  }
}

/*
 * Hands out FilterRepositoryImpl objects through Dagger's Factory interface. The factory is one
 * shared object, but each get builds a new repository.
 */
package com.zalrotor.app.filters;

import dagger.internal.Factory;

public final class FilterRepositoryImpl_Factory implements Factory<FilterRepositoryImpl> {
  @Override
  public FilterRepositoryImpl get() {
    return newInstance();
  }

  public static FilterRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterRepositoryImpl newInstance() {
    return new FilterRepositoryImpl();
  }

  /**
   * The nested holder creates INSTANCE lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    static final FilterRepositoryImpl_Factory INSTANCE = new FilterRepositoryImpl_Factory();
  }
}

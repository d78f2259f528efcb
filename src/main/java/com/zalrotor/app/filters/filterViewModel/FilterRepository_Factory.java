/*
 * Hands out FilterRepository objects through Dagger's Factory interface. One factory object is
 * reused, while each get makes a new repository.
 */
package com.zalrotor.app.filters.filterViewModel;

import dagger.internal.Factory;

public final class FilterRepository_Factory implements Factory<FilterRepository> {
  @Override
  public FilterRepository get() {
    return newInstance();
  }

  public static FilterRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterRepository newInstance() {
    return new FilterRepository();
  }

  /**
   * INSTANCE is built on first use of create and then reused.
   */
  private static final class InstanceHolder {
    static final FilterRepository_Factory INSTANCE = new FilterRepository_Factory();
  }
}

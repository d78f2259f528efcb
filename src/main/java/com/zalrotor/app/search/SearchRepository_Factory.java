/*
 * Supplies SearchRepository objects through Dagger's Factory interface. The factory is one shared
 * instance, and each get call builds a new repository that takes no dependencies.
 */
package com.zalrotor.app.search;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SearchRepository_Factory implements Factory<SearchRepository> {
  @Override
  public SearchRepository get() {
    return newInstance();
  }

  public static SearchRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchRepository newInstance() {
    return new SearchRepository();
  }

  // Holder idiom: the JVM creates INSTANCE on the first call to create, through class
  // initialization rather than explicit locking.
  private static final class InstanceHolder {
    static final SearchRepository_Factory INSTANCE = new SearchRepository_Factory();
  }
}

/*
 * Pairs the lazy class key of the KeyModule entry with CategoryViewModel's qualified name as a
 * string, plus a field typed with that class.
 */
package com.zalrotor.app.databaseRepositories;

public final class CategoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.databaseRepositories.CategoryViewModel";

  static CategoryViewModel keepFieldType;
}

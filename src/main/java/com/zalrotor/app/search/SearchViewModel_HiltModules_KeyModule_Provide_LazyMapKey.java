/*
 * Holds the fully qualified name behind the lazy class key used by KeyModule.provide. The unused
 * keepFieldType field references SearchViewModel by type.
 */
package com.zalrotor.app.search;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.search.SearchViewModel";

  @SuppressWarnings("unused")
  static SearchViewModel keepFieldType;
}

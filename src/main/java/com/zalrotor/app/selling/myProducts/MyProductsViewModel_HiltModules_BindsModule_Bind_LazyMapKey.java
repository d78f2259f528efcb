/*
 * Holds the fully qualified name behind the lazy class key of BindsModule.bind. The unused
 * keepFieldType field references MyProductsViewModel by type.
 */
package com.zalrotor.app.selling.myProducts;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class MyProductsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.selling.myProducts.MyProductsViewModel";

  @SuppressWarnings("unused")
  static MyProductsViewModel keepFieldType;
}

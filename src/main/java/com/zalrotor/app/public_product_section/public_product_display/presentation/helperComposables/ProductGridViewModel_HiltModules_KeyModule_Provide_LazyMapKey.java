/*
 * Holds the fully qualified ProductGridViewModel name, the string form of the class key used by
 * KeyModule.provide. keepFieldType ties the holder to that view model type.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables;

public final class ProductGridViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables.ProductGridViewModel";

  static ProductGridViewModel keepFieldType;
}

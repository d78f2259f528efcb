/*
 * Holds the same fully qualified class-name string for the KeyModule entry's lazy class key, plus
 * a field typed to that class.
 */
package com.zalrotor.app.public_product_section.product_upload_section.brand_model_selection;

public final class ProductModelSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.public_product_section.product_upload_section.brand_model_selection.ProductModelSelectionViewModel";

  static ProductModelSelectionViewModel keepFieldType;
}

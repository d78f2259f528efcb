/*
 * Holds the fully qualified class name used as the bind entry's lazy class key, plus a field typed
 * to that class.
 */
package com.zalrotor.app.public_product_section.product_upload_section.brand_model_selection;

public final class ProductModelSelectionViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.public_product_section.product_upload_section.brand_model_selection.ProductModelSelectionViewModel";

  static ProductModelSelectionViewModel keepFieldType;
}

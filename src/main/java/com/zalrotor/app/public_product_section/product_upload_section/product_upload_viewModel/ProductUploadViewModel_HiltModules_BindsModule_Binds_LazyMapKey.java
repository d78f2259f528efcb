/*
 * Holds the view model's fully qualified class name as a string for the binds module's lazy class
 * key; it must match the class's real name.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel;

public final class ProductUploadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProductUploadViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel.ProductUploadViewModel";
}

/*
 * Holds the fully qualified ViewItemViewModel name, the string form of the class key used by
 * BindsModule.binds. keepFieldType ties the holder to that type.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation;

public final class ViewItemViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel";

  static ViewItemViewModel keepFieldType;
}

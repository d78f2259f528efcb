/*
 * Holds the fully qualified name behind the lazy class key of BindsModule.bind. The unused
 * keepFieldType field references EditProductViewModel by type.
 */
package com.zalrotor.app.selling.editProduct;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EditProductViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.selling.editProduct.EditProductViewModel";

  @SuppressWarnings("unused")
  static EditProductViewModel keepFieldType;
}

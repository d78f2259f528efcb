/*
 * Pairs the lazy map key's class name string with a field typed to that class.
 */
package com.zalrotor.app.savedItems;

public final class SavedItemsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.savedItems.SavedItemsViewModel";

  static SavedItemsViewModel keepFieldType;
}

/*
 * Holds OffersViewModel's qualified name as the string key for the BindsModule entry.
 */
package com.zalrotor.app.offers.offers_viewModel;

public final class OffersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OffersViewModel keepFieldType;
  public static String lazyClassKeyName = "com.zalrotor.app.offers.offers_viewModel.OffersViewModel";
}

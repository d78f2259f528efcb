package com.zalrotor.app.home.home;

public final class ZalrotorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of ZalrotorViewModel, because the key is matched by this
   * string.
   */
  public static String lazyClassKeyName = "com.zalrotor.app.home.home.ZalrotorViewModel";

  static ZalrotorViewModel keepFieldType;
}

/*
 * Holds the qualified class name that keys ObteTecViewModel's entry in the view-model map.
 */
package com.zalrotor.app.advancedFeatures.obteTec.presentation;

public final class ObteTecViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ObteTecViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zalrotor.app.advancedFeatures.obteTec.presentation.ObteTecViewModel";
}

/*
 * Holds the BindsModule map key as a class-name string, with a field typed to the view model.
 */
package com.zalrotor.app.selling.teamManangement;

public final class TeamManagementViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.selling.teamManangement.TeamManagementViewModel";

  static TeamManagementViewModel keepFieldType;
}

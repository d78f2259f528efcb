/*
 * Records the view model's fully qualified class name as the string key for the BindsModule.bind
 * map entry.
 */
package com.zalrotor.app.selling.orderManagement;

public final class OrderManagementViewmodel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.selling.orderManagement.OrderManagementViewmodel";

  static OrderManagementViewmodel keepFieldType;
}

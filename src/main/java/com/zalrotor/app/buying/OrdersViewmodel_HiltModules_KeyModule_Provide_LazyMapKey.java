/*
 * Pairs the OrdersViewmodel class name, used as the key-set entry's lazy key, with a field typed
 * as that class.
 */
package com.zalrotor.app.buying;

public final class OrdersViewmodel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrdersViewmodel keepFieldType;

  public static String lazyClassKeyName = "com.zalrotor.app.buying.OrdersViewmodel";
}

/*
 * Pairs the lazy map key's class name string with a field typed to that class.
 */
package com.zalrotor.app.reviews.presentation;

public final class MyReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.reviews.presentation.MyReviewsViewModel"
      ;

  static MyReviewsViewModel keepFieldType;
}

/*
 * Pairs the assisted map key's class name string with a field typed to that class.
 */
package com.zalrotor.app.reviews.writeReview;

public final class WriteReviewViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrotor.app.reviews.writeReview.WriteReviewViewModel"
      ;

  static WriteReviewViewModel keepFieldType;
}

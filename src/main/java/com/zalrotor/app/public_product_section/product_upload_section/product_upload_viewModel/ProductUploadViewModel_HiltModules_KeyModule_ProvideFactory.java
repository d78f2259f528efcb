/*
 * Exposes the key module's constant boolean to Dagger through one shared factory whose get()
 * delegates to KeyModule.provide().
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel;

import dagger.internal.Factory;

public final class ProductUploadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductUploadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductUploadViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Defers creating the shared instance until create() is first called, and JVM class
   * initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    static final ProductUploadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductUploadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies ValidateProductUseCase, which takes no dependencies, so one shared factory instance
 * serves every create() call and each get() builds a new use case.
 */
package com.zalrotor.app.public_product_section.product_upload_section.useCases;

import dagger.internal.Factory;

public final class ValidateProductUseCase_Factory implements Factory<ValidateProductUseCase> {
  @Override
  public ValidateProductUseCase get() {
    return newInstance();
  }

  public static ValidateProductUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateProductUseCase newInstance() {
    return new ValidateProductUseCase();
  }

  /**
   * Creates the shared factory lazily on first use, once per class load.
   */
  private static final class InstanceHolder {
    static final ValidateProductUseCase_Factory INSTANCE = new ValidateProductUseCase_Factory();
  }
}

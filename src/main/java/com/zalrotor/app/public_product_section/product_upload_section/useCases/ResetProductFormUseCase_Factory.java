/*
 * Supplies ResetProductFormUseCase, which takes no dependencies, so one shared factory instance
 * serves every create() call and each get() builds a new use case.
 */
package com.zalrotor.app.public_product_section.product_upload_section.useCases;

import dagger.internal.Factory;

public final class ResetProductFormUseCase_Factory implements Factory<ResetProductFormUseCase> {
  @Override
  public ResetProductFormUseCase get() {
    return newInstance();
  }

  public static ResetProductFormUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResetProductFormUseCase newInstance() {
    return new ResetProductFormUseCase();
  }

  /**
   * Creates the shared factory lazily on first use, once per class load.
   */
  private static final class InstanceHolder {
    static final ResetProductFormUseCase_Factory INSTANCE = new ResetProductFormUseCase_Factory();
  }
}

/*
 * Supplies ImageWatermarker instances through one stateless factory. create() returns the instance
 * held by InstanceHolder, built on first access under JVM class initialisation. get() and
 * newInstance() build a new watermarker on each call.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables;

import dagger.internal.Factory;

public final class ImageWatermarker_Factory implements Factory<ImageWatermarker> {
  @Override
  public ImageWatermarker get() {
    return newInstance();
  }

  public static ImageWatermarker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageWatermarker newInstance() {
    return new ImageWatermarker();
  }

  private static final class InstanceHolder {
    static final ImageWatermarker_Factory INSTANCE = new ImageWatermarker_Factory();
  }
}

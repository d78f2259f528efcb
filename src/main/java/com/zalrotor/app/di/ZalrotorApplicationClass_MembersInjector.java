/*
 * Sets the imageLoader field of a ZalrotorApplicationClass from a provider; injectMembers draws
 * one ImageLoader per call and assigns it, and the static injectImageLoader lets a component
 * assign a value it already holds.
 */
package com.zalrotor.app.di;

import coil.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ZalrotorApplicationClass_MembersInjector implements MembersInjector<ZalrotorApplicationClass> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private ZalrotorApplicationClass_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ZalrotorApplicationClass instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<ZalrotorApplicationClass> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new ZalrotorApplicationClass_MembersInjector(imageLoaderProvider);
  }

  public static void injectImageLoader(ZalrotorApplicationClass instance, ImageLoader imageLoader) {
    // The field is written directly, so imageLoader has to stay non-private and reachable from
    // this package for this line to compile.
    instance.imageLoader = imageLoader;
  }
}

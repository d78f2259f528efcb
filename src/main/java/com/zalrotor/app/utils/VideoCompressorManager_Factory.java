/*
 * Builds VideoCompressorManager instances for Dagger: create stores the Context provider, and each
 * get asks it for a Context and hands that to newInstance, which calls the constructor.
 */
package com.zalrotor.app.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoCompressorManager_Factory implements Factory<VideoCompressorManager> {
  private final Provider<Context> contextProvider;

  private VideoCompressorManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoCompressorManager get() {
    // A new manager is constructed on every get, because this factory does no caching of its own.
    return newInstance(contextProvider.get());
  }

  public static VideoCompressorManager_Factory create(Provider<Context> contextProvider) {
    return new VideoCompressorManager_Factory(contextProvider);
  }

  public static VideoCompressorManager newInstance(Context context) {
    return new VideoCompressorManager(context);
  }
}

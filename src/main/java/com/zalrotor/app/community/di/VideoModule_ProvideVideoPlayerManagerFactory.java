/*
 * Supplies a VideoPlayerManager by passing a provided Context to VideoModule's
 * provideVideoPlayerManager(). create() stores the context provider, and each get() resolves it
 * and delegates to the static provideVideoPlayerManager().
 */
package com.zalrotor.app.community.di;

import android.content.Context;

import com.zalrotor.app.advancedFeatures.videos.presentation.VideoPlayerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoModule_ProvideVideoPlayerManagerFactory implements Factory<VideoPlayerManager> {
  private final Provider<Context> contextProvider;

  private VideoModule_ProvideVideoPlayerManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoPlayerManager get() {
    return provideVideoPlayerManager(contextProvider.get());
  }

  public static VideoModule_ProvideVideoPlayerManagerFactory create(
      Provider<Context> contextProvider) {
    return new VideoModule_ProvideVideoPlayerManagerFactory(contextProvider);
  }

  public static VideoPlayerManager provideVideoPlayerManager(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null VideoPlayerManager.
    return Preconditions.checkNotNullFromProvides(VideoModule.INSTANCE.provideVideoPlayerManager(context));
  }
}

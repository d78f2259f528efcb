/*
 * Provides one ImageLoader for the whole app, built from the application context with Coil's
 * default settings. The singleton component keeps it, so every injection gets the same instance.
 */
package com.zalrotor.app.di;

import android.content.Context;

import coil.ImageLoader;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/** The app's one Coil image loader, which ZalrotorApplicationClass hands to Coil. */
@Module
@InstallIn(SingletonComponent.class)
public final class CoilModule {
  private CoilModule() {
  }

  @Provides
  @Singleton
  public static ImageLoader provideImageLoader(@ApplicationContext Context context) {
    return new ImageLoader.Builder(context).build();
  }
}

package com.zalrotor.app.di;

import com.zalrotor.app.image_uploader.ImageUploader;
import com.zalrotor.app.image_uploader.R2ImageUploader;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/** Binds the image uploader that repositories and view models use to the R2 uploader. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class MediaUploaderModule {
  @Binds @Singleton abstract ImageUploader bindImageUploader(R2ImageUploader impl);
}

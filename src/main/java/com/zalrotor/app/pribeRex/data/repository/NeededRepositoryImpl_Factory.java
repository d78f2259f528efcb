/*
 * Creates NeededRepositoryImpl instances from three providers: a Supabase client, an image
 * uploader and a media uploader. create() only stores the providers without resolving them; each
 * get() then asks every provider for a value, in that order, and passes the three to newInstance,
 * which calls the constructor. Nothing is cached here, so whether callers share one repository
 * depends on the providers and on how this factory is scoped.
 */
package com.zalrotor.app.pribeRex.data.repository;

import com.zalrotor.app.community.data.MediaUploader;
import com.zalrotor.app.image_uploader.ImageUploader;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class NeededRepositoryImpl_Factory implements Factory<NeededRepositoryImpl> {
  private final Provider<SupabaseClient> supabaseClientProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  private final Provider<MediaUploader> mediaUploaderProvider;

  /**
   * Private, so the static create() is the only way to build this factory.
   */
  private NeededRepositoryImpl_Factory(Provider<SupabaseClient> supabaseClientProvider,
      Provider<ImageUploader> imageUploaderProvider,
      Provider<MediaUploader> mediaUploaderProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
    this.imageUploaderProvider = imageUploaderProvider;
    this.mediaUploaderProvider = mediaUploaderProvider;
  }

  @Override
  public NeededRepositoryImpl get() {
    return newInstance(supabaseClientProvider.get(), imageUploaderProvider.get(), mediaUploaderProvider.get());
  }

  public static NeededRepositoryImpl_Factory create(
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<ImageUploader> imageUploaderProvider,
      Provider<MediaUploader> mediaUploaderProvider) {
    return new NeededRepositoryImpl_Factory(supabaseClientProvider, imageUploaderProvider, mediaUploaderProvider);
  }

  /**
   * Builds the repository straight from dependencies already at hand, skipping the providers.
   */
  public static NeededRepositoryImpl newInstance(SupabaseClient supabaseClient,
      ImageUploader imageUploader, MediaUploader mediaUploader) {
    return new NeededRepositoryImpl(supabaseClient, imageUploader, mediaUploader);
  }
}

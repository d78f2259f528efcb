/*
 * Builds SellerRepositoryImpl from three dependencies: a Supabase client, an image uploader and a
 * set of coroutine dispatchers. create stores the three providers. get resolves each one and
 * passes the results to newInstance, which calls the constructor in that same order. The factory
 * keeps no other state, so each get call builds a new repository.
 */
package com.zalrotor.app.selling.data;

import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers;
import com.zalrotor.app.image_uploader.ImageUploader;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SellerRepositoryImpl_Factory implements Factory<SellerRepositoryImpl> {
  // Held as a provider and resolved in get rather than in the constructor, so the client is looked
  // up only when a repository is built.
  private final Provider<SupabaseClient> supabaseProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private SellerRepositoryImpl_Factory(Provider<SupabaseClient> supabaseProvider,
      Provider<ImageUploader> imageUploaderProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.supabaseProvider = supabaseProvider;
    this.imageUploaderProvider = imageUploaderProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SellerRepositoryImpl get() {
    return newInstance(supabaseProvider.get(), imageUploaderProvider.get(), dispatchersProvider.get());
  }

  public static SellerRepositoryImpl_Factory create(Provider<SupabaseClient> supabaseProvider,
      Provider<ImageUploader> imageUploaderProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new SellerRepositoryImpl_Factory(supabaseProvider, imageUploaderProvider, dispatchersProvider);
  }

  // This method is static and skips the providers. Its argument order, supabase, imageUploader,
  // dispatchers, must match the SellerRepositoryImpl constructor.
  public static SellerRepositoryImpl newInstance(SupabaseClient supabase,
      ImageUploader imageUploader, CoroutineDispatchers dispatchers) {
    return new SellerRepositoryImpl(supabase, imageUploader, dispatchers);
  }
}

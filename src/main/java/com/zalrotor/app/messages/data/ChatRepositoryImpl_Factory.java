/*
 * Builds ChatRepositoryImpl instances for Dagger from four providers: a SupabaseClient, a
 * ProductDatabase, an ImageUploader and a CoroutineScope. create captures the providers once, and
 * get only resolves them when called, so each new repository receives whatever instances the
 * providers yield at that moment. newInstance is the single point that calls the constructor, and
 * it can also be used directly with values that are already built.
 */
package com.zalrotor.app.messages.data;

import com.zalrotor.app.database.ProductDatabase;
import com.zalrotor.app.image_uploader.ImageUploader;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

import kotlinx.coroutines.CoroutineScope;

public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  private final Provider<SupabaseClient> supabaseProvider;

  private final Provider<ProductDatabase> databaseProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  /**
   * Typed as a plain CoroutineScope; which scope arrives here depends entirely on the binding
   * behind this provider.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private ChatRepositoryImpl_Factory(Provider<SupabaseClient> supabaseProvider,
      Provider<ProductDatabase> databaseProvider,
      Provider<ImageUploader> imageUploaderProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.supabaseProvider = supabaseProvider;
    this.databaseProvider = databaseProvider;
    this.imageUploaderProvider = imageUploaderProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // The four values are resolved left to right, in the constructor's parameter order.
    return newInstance(supabaseProvider.get(), databaseProvider.get(), imageUploaderProvider.get(), applicationScopeProvider.get());
  }

  public static ChatRepositoryImpl_Factory create(Provider<SupabaseClient> supabaseProvider,
      Provider<ProductDatabase> databaseProvider,
      Provider<ImageUploader> imageUploaderProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new ChatRepositoryImpl_Factory(supabaseProvider, databaseProvider, imageUploaderProvider, applicationScopeProvider);
  }

  public static ChatRepositoryImpl newInstance(SupabaseClient supabase, ProductDatabase database,
      ImageUploader imageUploader, CoroutineScope applicationScope) {
    return new ChatRepositoryImpl(supabase, database, imageUploader, applicationScope);
  }
}

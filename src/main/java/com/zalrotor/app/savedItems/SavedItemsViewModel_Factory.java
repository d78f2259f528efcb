/*
 * Supplies SavedItemsViewModel to Dagger from two stored providers, one for the saved item
 * repository and one for the image URL manager. create() wraps the providers once. Each get() asks
 * both providers for a current value and passes the two values to newInstance, which calls the
 * SavedItemsViewModel constructor. newInstance can also be called directly with ready objects.
 */
package com.zalrotor.app.savedItems;

import com.zalrotor.app.utility_and_data.SupabaseImageUrlManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SavedItemsViewModel_Factory implements Factory<SavedItemsViewModel> {
  private final Provider<SavedItemRepository> savedItemRepositoryProvider;

  private final Provider<SupabaseImageUrlManager> imageUrlManagerProvider;

  private SavedItemsViewModel_Factory(
      Provider<SavedItemRepository> savedItemRepositoryProvider,
      Provider<SupabaseImageUrlManager> imageUrlManagerProvider) {
    this.savedItemRepositoryProvider = savedItemRepositoryProvider;
    this.imageUrlManagerProvider = imageUrlManagerProvider;
  }

  @Override
  public SavedItemsViewModel get() {
    // Both providers are read on every call, so each view model gets the instances the providers
    // return at that moment.
    return newInstance(savedItemRepositoryProvider.get(), imageUrlManagerProvider.get());
  }

  public static SavedItemsViewModel_Factory create(
      Provider<SavedItemRepository> savedItemRepositoryProvider,
      Provider<SupabaseImageUrlManager> imageUrlManagerProvider) {
    return new SavedItemsViewModel_Factory(savedItemRepositoryProvider, imageUrlManagerProvider);
  }

  public static SavedItemsViewModel newInstance(SavedItemRepository savedItemRepository,
      SupabaseImageUrlManager imageUrlManager) {
    return new SavedItemsViewModel(savedItemRepository);
  }
}

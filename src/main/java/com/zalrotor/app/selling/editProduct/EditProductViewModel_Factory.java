/*
 * Builds EditProductViewModel from an injected SellerRepository plus a productId chosen at call
 * time. create stores the repository provider. get resolves that provider on each call and passes
 * both values to newInstance.
 */
package com.zalrotor.app.selling.editProduct;

import com.zalrotor.app.selling.data.SellerRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class EditProductViewModel_Factory {
  private final Provider<SellerRepository> sellerRepositoryProvider;

  private EditProductViewModel_Factory(Provider<SellerRepository> sellerRepositoryProvider) {
    this.sellerRepositoryProvider = sellerRepositoryProvider;
  }

  // Does not implement Dagger's Factory, since it needs the extra productId. Callers reach it
  // through EditProductViewModel_Factory_Impl.
  public EditProductViewModel get(String productId) {
    return newInstance(sellerRepositoryProvider.get(), productId);
  }

  public static EditProductViewModel_Factory create(
      Provider<SellerRepository> sellerRepositoryProvider) {
    return new EditProductViewModel_Factory(sellerRepositoryProvider);
  }

  public static EditProductViewModel newInstance(SellerRepository sellerRepository,
      String productId) {
    return new EditProductViewModel(sellerRepository, productId);
  }
}

/*
 * Builds InviteViewModel objects from a SellerRepository and a DeepLinkResultManager, each held as
 * a Provider. create() stores the providers. get() resolves the seller repository first and the
 * result manager second, then passes both to newInstance(), which calls the constructor.
 */
package com.zalrotor.app.deepLinks;

import com.zalrotor.app.selling.data.SellerRepository;
import com.zalrotor.app.services.DeepLinkResultManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InviteViewModel_Factory implements Factory<InviteViewModel> {
  private final Provider<SellerRepository> sellerRepositoryProvider;

  private final Provider<DeepLinkResultManager> resultManagerProvider;

  /**
   * Private, so factories come only from create(); no provider is called here.
   */
  private InviteViewModel_Factory(Provider<SellerRepository> sellerRepositoryProvider,
      Provider<DeepLinkResultManager> resultManagerProvider) {
    this.sellerRepositoryProvider = sellerRepositoryProvider;
    this.resultManagerProvider = resultManagerProvider;
  }

  @Override
  public InviteViewModel get() {
    // Each call resolves both providers and constructs a separate InviteViewModel.
    return newInstance(sellerRepositoryProvider.get(), resultManagerProvider.get());
  }

  public static InviteViewModel_Factory create(
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<DeepLinkResultManager> resultManagerProvider) {
    return new InviteViewModel_Factory(sellerRepositoryProvider, resultManagerProvider);
  }

  /**
   * Static so callers holding both dependencies can build the view model without providers.
   */
  public static InviteViewModel newInstance(SellerRepository sellerRepository,
      DeepLinkResultManager resultManager) {
    return new InviteViewModel(sellerRepository, resultManager);
  }
}

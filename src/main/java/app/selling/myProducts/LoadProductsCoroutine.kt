/*
 * Feeds the viewmodel's seller state from the user repository. collectSellerCustomers stores each
 * emitted profile and sorted account list. loadAccount fetches the account whose id is currently
 * active.
 */
package app.selling.myProducts

import com.zalrotor.app.selling.myProducts.MyProductsViewModel

class LoadProductsCoroutine(private val viewModel: MyProductsViewModel) {
    suspend fun collectSellerCustomers() {
        viewModel.userRepository.getRelevantSellerCustomers().collect { (sellerCustomerProfile, sortedSellerAccounts) ->
            viewModel._customerProfile.value = sellerCustomerProfile
            viewModel._sellerAccounts.value = sortedSellerAccounts
            // The first account is picked only when none is active yet, so later emissions keep an
            // existing choice. An empty list leaves the active id null.
            if (viewModel.activeSellerAccountId == null){
                sortedSellerAccounts.firstOrNull()?.id?.let {
                    viewModel.onActiveAccountChange(it)
                }
            }
        }
    }

    suspend fun loadAccount() =
        viewModel.userRepository.getSellerAccountById(viewModel.activeSellerAccountId)
}

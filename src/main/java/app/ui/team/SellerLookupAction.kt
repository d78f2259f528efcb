/*
 * Chooses between two seller repository lookups by mode: 0 gets order history and any other value
 * gets customers, passing the Result through unchanged.
 */
package app.ui.team

import com.zalrotor.app.selling.teamManangement.TeamManagementViewModel

class SellerLookupAction(private val mode: Int, private val viewModel: TeamManagementViewModel, private val sellerId: String ) {

    suspend operator fun invoke(): Result<List<Any?>>{
        when(mode) {
            0 -> return viewModel.sellerRepository.fetchOrderHistory(sellerId)
            else -> return viewModel.sellerRepository.fetchSellerCustomers(sellerId)
        }
    }
}

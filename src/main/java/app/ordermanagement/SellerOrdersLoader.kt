/*
 * Decides whether the user acts as a seller and which workspace id the viewmodel loads orders for.
 * loadOrders checks the cached identity first, then a freshly fetched status. It either sets
 * currentAccountId and isSeller before fetchOrders, or ends loading as a non-seller. collectOrders
 * watches identity changes and refreshes or fully reloads depending on the active workspace's
 * account id.
 */
package app.ordermanagement

import com.zalrotor.app.authentication.model.UserIdentityEntity
import com.zalrotor.app.selling.orderManagement.OrderManagementViewmodel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal class SellerOrdersLoader(private val viewModel: OrderManagementViewmodel) {
    suspend fun loadOrders() {
        val userRepository = viewModel.userRepository
        val raw = userRepository.identityFlow.first()
        // Prefer the active business workspace, otherwise a business workspace the user owns.
        val matched = raw?.let { identity ->
            val activeId = identity.activeWorkspaceId
            // Example: the active workspace is personal and another workspace is business with
            // role owner, so the first search finds nothing and the second picks the owned one.
            identity.status?.workspaces?.firstOrNull { ws ->
                ws.workspaceId == activeId && ws.accountType == "business"
            } ?: identity.status?.workspaces?.firstOrNull { ws ->
                ws.accountType == "business" && ws.userRole == "owner"
            }
        }
        if (matched != null) {
            viewModel.currentAccountId = matched.workspaceId
            viewModel._uiState.update { state ->
                state.copy(isSeller = true)
            }
            viewModel.fetchOrders()
            return
        }

        // A failed fetch becomes null through getOrNull and falls through to the non-seller state.
        val freshStatus = userRepository.fetchUserStatus().getOrNull()
        if (freshStatus != null && freshStatus.isSeller) {
            // Here an owned business workspace wins, otherwise any business workspace; the cached
            // path instead prefers the active business workspace.
            val seller = freshStatus.workspaces.firstOrNull { it.accountType == "business" && it.userRole == "owner" }
                ?: freshStatus.workspaces.firstOrNull { it.accountType == "business" }
            if (seller != null) {
                viewModel.currentAccountId = (seller.workspaceId)
                viewModel._uiState.update { state -> state.copy(isSeller = true) }
                viewModel.fetchOrders()
                return
            }
        }

    viewModel._uiState.update { state -> state.copy(isLoading = false, isSeller = false) }
    }

    suspend fun collectOrders() {
        // Whole pairs are compared, so any identity change emits again, not only a new account id.
        viewModel.userRepository.identityFlow.map { state: UserIdentityEntity? ->
            val accountId = state?.status?.workspaces?.firstOrNull { ws -> ws.workspaceId == state.activeWorkspaceId }?.accountId
            state to accountId
        }.distinctUntilChanged().collect { (_, accountId) ->
            if (accountId != null) {
                viewModel.refreshOrders()
            } else {
                viewModel.loadOrderData()
            }
        }
    }
}

package com.zalrotor.app.subscription

import com.zalrotor.app.authentication.UserRepositoryDefaults
import kotlinx.coroutines.delay

/** How a subscription order's payment ended: paid, or failed with a message for the user. */
sealed interface OrderPollingResult {
    data object Success : OrderPollingResult
    data class Failed(val message: String) : OrderPollingResult
}

/** How waiting for a business's plan to change ended. */
sealed interface SubscriptionPollingResult {
    data object Success : SubscriptionPollingResult
    data object Timeout : SubscriptionPollingResult
    data class Failed(val message: String) : SubscriptionPollingResult
}

/**
 * Both polls make at most 30 status fetches, 2 s apart, starting 2 s after the call, so the last
 * fetch comes about 60 s in, plus fetch time.
 */
object PaymentStatusPoller {
    /** Reports Success once the order reads paid, Failed when it failed or never cleared. */
    suspend fun pollForOrderCompletion(
        orderId: String,
        repository: SubscriptionRepository,
        onUpdateState: (OrderPollingResult) -> Unit,
    ) {
        repeat(30) {
            delay(2000)
            // A failed fetch counts as not paid yet, so polling goes on.
            when ((repository as SubscriptionRepositoryImpl).getOrderStatus(orderId).getOrNull()) {
                "paid" -> return onUpdateState(OrderPollingResult.Success)
                "failed" -> return onUpdateState(OrderPollingResult.Failed("The M-Pesa payment did not go through."))
            }
        }
        onUpdateState(
            OrderPollingResult.Failed(
                "We are still waiting for M-Pesa confirmation. " +
                    "Your account will update automatically once the payment clears."
            )
        )
    }
}

object SubscriptionPollingHandler {
    /** Reports Success once the business's expiry differs from [oldExpiry] in the refreshed status. */
    suspend fun pollForSubscriptionUpdate(
        businessId: String,
        oldExpiry: String?,
        userRepository: UserRepositoryDefaults,
        onUpdateState: (SubscriptionPollingResult) -> Unit,
    ) {
        repeat(30) {
            delay(2000)
            val status = userRepository.refreshStatus().getOrElse { e ->
                return onUpdateState(SubscriptionPollingResult.Failed(e.message ?: "Could not refresh your account."))
            }
            val expiry = status.workspaces.firstOrNull { it.workspaceId == businessId }?.expiryDate
            if (expiry != null && expiry != oldExpiry) return onUpdateState(SubscriptionPollingResult.Success)
        }
        onUpdateState(SubscriptionPollingResult.Timeout)
    }
}

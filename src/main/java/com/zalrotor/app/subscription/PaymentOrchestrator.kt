package com.zalrotor.app.subscription

import com.zalrotor.app.payment.data.repository.PaymentRepository

/**
 * Pays for a chosen plan: creates the subscription order at the selected tier and duration, starts
 * the M-Pesa push for it on the given number, then waits for the order to be confirmed paid.
 */
object PaymentOrchestrator {
    suspend fun orchestratePayment(
        selection: SelectedSubscriptionOption,
        phoneNumber: String,
        subscriptionRepository: SubscriptionRepository,
        paymentRepository: PaymentRepository,
        onStartProcessing: () -> Unit,
        onMpesaInitiationResult: (Result<Unit>) -> Unit,
        onSuccessMessage: (String) -> Unit,
        onError: (Throwable?) -> Unit,
        onStartPollingForUpdate: (String, String?) -> Unit,
    ) {
        onStartProcessing()
        val order = subscriptionRepository.createSubscriptionOrder(selection.tier.id, selection.durationKey)
        val orderId = order.getOrElse { e ->
            onError(e)
            return
        }.subscriptionOrderId
        val initiation = paymentRepository.initiateSubscriptionPayment(orderId, phoneNumber)
        onMpesaInitiationResult(initiation)
        if (initiation.isFailure) return
        // The push is only a prompt on the phone: the plan is paid once the order reads paid.
        PaymentStatusPoller.pollForOrderCompletion(orderId, subscriptionRepository) { result ->
            when (result) {
                is OrderPollingResult.Success -> onSuccessMessage("Payment received. Your plan is active.")
                is OrderPollingResult.Failed -> onError(Exception(result.message))
            }
        }
    }
}

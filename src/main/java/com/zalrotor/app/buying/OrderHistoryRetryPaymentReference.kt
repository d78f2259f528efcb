/*
 * Binds an OrdersViewmodel as a one-argument callable that retries payment for a given order id.
 */
package com.zalrotor.app.buying

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity 1 and descriptor passed to FunctionReferenceImpl describe onRetryPaymentClicked as
 * taking one String and returning void.
 */
@Suppress("UNUSED", "FunctionName")
private class OrderHistoryRetryPaymentReference(
    viewModel: OrdersViewmodel,
) : FunctionReferenceImpl(1, viewModel, OrdersViewmodel::class.java, "onRetryPaymentClicked", "onRetryPaymentClicked(Ljava/lang/String;)V", 0),
    Function1<String, Any?> {
    override fun invoke(orderId: String): Any? =
        (receiver as OrdersViewmodel).onRetryPaymentClicked(orderId)
}

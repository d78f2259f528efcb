/*
 * Binds an OrdersViewmodel as a no-argument callable that reruns its retry action.
 */
package com.zalrotor.app.buying

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("UNUSED", "FunctionName")
private class OrderHistoryRetryReference(
    viewModel: OrdersViewmodel,
) : FunctionReferenceImpl(0, viewModel, OrdersViewmodel::class.java, "retry", "retry()V", 0),
    Function0<Any?> {
    /**
     * Casts the bound receiver back and calls retry with no arguments, matching the arity 0 given
     * above.
     */
    override fun invoke(): Any? =
        (receiver as OrdersViewmodel).retry()
}

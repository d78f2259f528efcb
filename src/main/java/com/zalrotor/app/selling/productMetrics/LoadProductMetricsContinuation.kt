/*
 * Runs viewModel.loadProductMetrics as a two-argument suspend lambda. invoke casts its arguments
 * to a scope and a continuation, and create builds a fresh instance bound to that continuation.
 * invokeSuspend then drives the call through a label-based state machine: it returns
 * COROUTINE_SUSPENDED while the load is pending and Unit once it resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalrotor.app.selling.productMetrics

import errors.CoroutineErrors
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class LoadProductMetricsContinuation(
    val viewModel: ProductMetricsViewModel,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val typedCompletion = completion as Continuation<Any?>
        return when (caseIndex) {
            0 -> LoadProductMetricsContinuation(viewModel, typedCompletion, 0)
            else -> LoadProductMetricsContinuation(viewModel, typedCompletion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as LoadProductMetricsContinuation)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                // The label moves on before the call, so a resume after suspension enters branch 1
                // and does not start the load again.
                label = 1
                if (viewModel.loadProductMetrics(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.throwOnFailure()
            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}

/*
 * Suspend lambda that, depending on variant, forwards every emission of an inner flow to the given
 * collector; variant 0 builds that flow from the polling loop.
 */
package com.zalrotor.app.notification.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.ui.lambdas.DeleteReviewAction

class CollectIntervalsCoroutine(
  private val variant: Int,
  private val repository: NotificationRepositoryImpl,
) : suspend (FlowCollector<Unit>, Any?) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Unit>, value: Any?) {
    when (variant) {
      0 -> {
        // The cast fails on null or any other type, so variant 0 needs decoded intervals as its
        // value.
        val intervals = value as NotificationSyncIntervals
        collector.emitAll(flow(PollingLoopCoroutine(repository, intervals)))
      }
      else -> collector.emitAll(flow(DeleteReviewAction(17, repository, null)))
    }
  }
}

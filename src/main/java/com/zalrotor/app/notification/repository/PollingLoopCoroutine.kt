package com.zalrotor.app.notification.repository

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class PollingLoopCoroutine(
  private val repository: NotificationRepositoryImpl,
  private val intervals: NotificationSyncIntervals,
) : suspend (FlowCollector<Unit>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Unit>) {
    while (currentCoroutineContext().isActive) {
      // The interval is re-read on each pass, so a foreground/background switch takes effect after
      // the current delay.
      val interval = if (repository.isInForeground) intervals.foregroundMs else intervals.backgroundMs
      // A missing or non-positive interval stops the polling
      if (interval == null || interval <= 0L) return
      // In the background the loop only waits and emits nothing.
      delay(interval)
      // Ticks are only emitted while the app is in the foreground
      if (repository.isInForeground) {
        collector.emit(Unit)
      }
    }
  }
}

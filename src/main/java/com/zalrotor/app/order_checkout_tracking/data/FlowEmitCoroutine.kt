package com.zalrotor.app.order_checkout_tracking.data

import kotlinx.coroutines.flow.FlowCollector
import state.InitialState

// Single-value emitters used at the start of flows.

internal suspend fun FlowCollector<Unit>.emitUnit() = emit(Unit)

internal suspend fun FlowCollector<InitialState>.emitInitialState() = emit(InitialState)

/**
 * Emits the same value as emitUnit, under a separate name.
 */
internal suspend fun FlowCollector<Unit>.emitUnitSignal() = emit(Unit)

/*
 * Defines a private log tag and a 2500-millisecond debounce period.
 */
@file:JvmName("ImpressionsTrackerKt")

package com.zalrotor.app.selling.productMetrics

private const val TAG = "ImpressionTracker"

private const val DEBOUNCE_PERIOD_MS = 2500L

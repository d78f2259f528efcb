/*
 * Serializable usage counters whose defaults (zero counts, null category limit) let fields that
 * are absent from the input decode without failing.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.Serializable

@Serializable
data class UsageStats(
    val used: Int = 0,
    val limit: Int = 0,
    val remaining: Int = 0,
    val categoryUsed: Int = 0,
    val categoryLimit: Int? = null,
    val universeKey: String = ""
)

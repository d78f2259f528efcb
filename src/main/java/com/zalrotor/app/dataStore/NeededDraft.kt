/*
 * Holds the fields of a needed-item draft form, stored as JSON under one key of the preferences
 * store.
 */
package com.zalrotor.app.dataStore

import kotlinx.serialization.Serializable

@Serializable
data class NeededDraft(
    val itemName: String = "",
    val description: String = "",
    val budgetMin: String = "",
    val budgetMax: String = "",
    val timelineDays: String = "",
    val county: String = "",
    val area: String = "",
    val selectedMainCategoryId: Long? = null
)

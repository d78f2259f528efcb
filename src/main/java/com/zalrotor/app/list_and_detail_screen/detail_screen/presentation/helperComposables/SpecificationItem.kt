/*
 * Holds one serializable name and value pair of specification text.
 */
package com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables

import kotlinx.serialization.Serializable

@Serializable
data class SpecificationItem(
    val name: String,
    val value: String
)

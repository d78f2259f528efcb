package com.zalrotor.app.id_verification.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data transfer object representing a verification request status returned from Supabase.
 */
@Serializable
data class VerificationRequestDto(
    val id: String,
    val status: String,
    @SerialName("admin_notes")
    val adminNotes: String? = null,
    @SerialName("created_at")
    val createdAt: String
)

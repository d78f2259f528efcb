package com.zalrotor.app.id_verification.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parameters for submitting an ID verification request.
 */
@Serializable
data class SubmitVerificationParams(
    @SerialName("user_id")
    val userId: String,
    
    @SerialName("document_type")
    val documentType: String,
    
    @SerialName("front_image_path")
    val frontImagePath: String,
    
    @SerialName("back_image_path")
    val backImagePath: String?
)

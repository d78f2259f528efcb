package com.zalrotor.app.image_uploader

import kotlinx.serialization.Serializable

// Data Transfer Objects
@Serializable
data class PresignedUrlResponse(val presignedUrl: String, val publicUrl: String, val objectKey: String)

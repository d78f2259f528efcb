/*
 * Submits a verification request built from two image paths and reads back its status, with both
 * results wrapped in Result.
 */
package com.zalrotor.app.id_verification.data

interface VerificationRepository {
    suspend fun submitVerificationRequest(
        documentType: String,
        frontImagePath: String,
        backImagePath: String
    ): Result<Unit>

    suspend fun getVerificationStatus(): Result<VerificationRequestDto?>
}

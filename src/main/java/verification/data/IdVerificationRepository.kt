package verification.data

import com.zalrotor.app.id_verification.data.VerificationRequestDto

/**
 * Identity verification requests: one request with the document's front image, answered with the
 * request's stored status.
 */
interface IdVerificationRepository {
    suspend fun requestVerification(
        userId: String,
        documentType: String,
        frontImagePath: String,
    ): Result<VerificationRequestDto>
}

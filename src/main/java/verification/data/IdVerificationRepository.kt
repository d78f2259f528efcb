package verification.data

import com.zalrotor.app.id_verification.data.VerificationRequestDto

/**
 * Identity verification requests: one request with the document's front image (and its back image,
 * if any), answered with the request's stored status.
 */
interface IdVerificationRepository {
    suspend fun requestVerification(
        userId: String,
        documentType: String,
        frontImagePath: String,
        backImagePath: String?,
    ): Result<VerificationRequestDto>
}

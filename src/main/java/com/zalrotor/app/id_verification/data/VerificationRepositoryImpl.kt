package com.zalrotor.app.id_verification.data

import io.github.jan.supabase.SupabaseClient
import javax.inject.Inject
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import verification.data.IdVerificationRepository

/**
 * Implementation of [IdVerificationRepository] using Supabase.
 */
class VerificationRepositoryImpl @Inject constructor(
    private val supabaseClient: SupabaseClient,
) : IdVerificationRepository {

    /**
     * Never throws: any exception, from the insert or the read, comes back as Result.failure for
     * the caller's onFailure.
     */
    override suspend fun requestVerification(
        userId: String,
        documentType: String,
        frontImagePath: String,
        backImagePath: String?,
    )= withContext(Dispatchers.IO) {
        try {
            // 1. Insert the verification request row directly
            val params = SubmitVerificationParams(
                userId = userId,
                documentType = documentType,
                frontImagePath = frontImagePath,
                backImagePath = backImagePath
            )

            // The insert returns the row it created; if it throws, nothing is read.
            // 2. Fetch the resulting status
            val submission = supabaseClient.from("kyc_submissions")
                .insert(params) {
                    // decodeSingle expects a single object: the one inserted row.
                    select(columns = Columns.raw("id, status, admin_notes, created_at"))
                }
                .decodeSingle<VerificationRequestDto>()

            Result.success(submission)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

/*
 * Gathers a document type and front and back image picks into a state flow, then on submit uploads
 * each picked image to a private storage bucket under the signed-in user's id and passes the
 * stored paths to the verification repository. The setters only change state. submitVerification
 * checks the inputs, sets loading, uploads the front image and then the back image one after the
 * other, and turns each failure into an error message in the same state. The upload helpers return
 * null on failure instead of throwing.
 */
package com.zalrotor.app.id_verification

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.idverification.IDVerificationUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.storage.storage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Clock
import okhttp3.OkHttpClient
import verification.data.IdVerificationRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class IDVerificationViewModel @Inject constructor(
    private val verificationRepository: IdVerificationRepository,
    private val supabase: SupabaseClient,
    @ApplicationContext private val context: Context,
) : ViewModel() {


    private val _uiState = MutableStateFlow(IDVerificationUiState("national_id", null, null, false, false, null))
    val uiState = _uiState.asStateFlow()


    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * Uses the provider's display name, and falls back to document.jpg when the query gives no
     * cursor, no row, no column or a null name, or throws. For example, "my id (1).png" becomes
     * "my_id__1_.png".
     */
    private fun resolveFileName(uri: Uri): String {
        val name = try {
            context.contentResolver.query(uri, null, null, null, null)?.use {
                if (it.moveToFirst()) {
                    val idx = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (idx != -1) it.getString(idx) else null
                } else null
            }
        } catch (_: Exception) {
            null
        } ?: "document.jpg"

        // Sanitize: replace special characters with underscores and cap the length
        return name
            .replace(Regex("[^a-zA-Z0-9._-]"), "_")
            .take(80)
    }

    private suspend fun uploadToPrivateBucket(uri: Uri): String? = withContext(Dispatchers.IO) {
        try {
            // The whole file is read into memory before upload.
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@withContext null
            // With no signed-in user nothing is uploaded, and the caller sees null.
            val userId = supabase.auth.currentUserOrNull()?.id ?: return@withContext null

            val fileName = resolveFileName(uri)

            // The epoch-millis prefix keeps two uploads of the same file name apart, as in
            // verifications/u1/123_document.jpg.
            val filePath = "verifications/${userId}/${Clock.System.now().toEpochMilliseconds()}_$fileName"

            supabase.storage.from("verification-pics").upload(filePath,bytes)

            filePath
        } catch (_: Exception) {
            null
        }
    }

    fun setDocumentType(type: String) {
        // Clearing the back image on a type change stops a back image picked for one type from
        // being sent with another.
        _uiState.update { it.copy(documentType = type, backImageUri = null) }
    }

    fun setFrontImage(uri: Uri) {
        _uiState.update { it.copy(frontImageUri = uri, error = null) }
    }

    fun setBackImage(uri: Uri) {
        _uiState.update { it.copy(backImageUri = uri, error = null) }
    }

    fun submitVerification() {
        // The coroutine below reads this snapshot too, so picks made during upload are not sent.
        val currentState = _uiState.value
        if (currentState.frontImageUri == null) {
            _uiState.update { it.copy(error = "Front image is required.") }
            return
        }
        // Only national_id needs a back image, but a back image picked for another type is still
        // uploaded.
        if (currentState.documentType == "national_id" && currentState.backImageUri == null) {
            _uiState.update { it.copy(error = "Back image is required for National ID.") }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }

            // Uploads run one after the other, and the back image is uploaded even if the front
            // upload failed.
            val frontPath = currentState.frontImageUri?.let { uploadToPrivateBucket(it) }
            val backPath = currentState.backImageUri?.let { uploadToPrivateBucket(it) }
            val userId = supabase.auth.currentUserOrNull()?.id

            // A missing user is also reported as a front upload failure.
            if (frontPath == null || userId == null) {
                _uiState.update { it.copy(isLoading = false, error = "Failed to upload front image.") }
                return@launch
            }
            // A null backPath is accepted only when no back image was picked.
            if (currentState.backImageUri != null && backPath == null) {
                _uiState.update { it.copy(isLoading = false, error = "Failed to upload back image.") }
                return@launch
            }

            val result = verificationRepository.requestVerification(
                userId,
                currentState.documentType,
                frontPath,
                backPath
            )

            // Both branches clear isLoading, and only success sets isSuccess.
            result.onSuccess {
                _uiState.update { state -> state.copy(isLoading = false, isSuccess = true) }
            }.onFailure { throwable ->
                _uiState.update { state -> state.copy(isLoading = false, error = throwable.message ?: "Failed to submit request.") }
            }
        }
    }
}

package app.idverification

import android.net.Uri
import com.zalrotor.app.id_verification.IDVerificationViewModel
import com.zalrotor.app.image_uploader.PresignedUrlResponse
import errors.ErrorUtils
import io.github.jan.supabase.functions.functions
import io.ktor.client.call.body
import java.io.IOException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Request

/**
 * Handles uploading a single image to the backend.
 *
 * Flow:
 * 1. Generate presigned URL via edge function
 * 2. Upload image using streaming InputStreamRequestBody
 *
 * This approach avoids loading the entire file into memory.
 */
object ImageUploadTask {
    /**
     * Returns the object key. Returns null after ErrorUtils.fail when the size or stream is
     * unavailable, and throws IOException when the upload answers with a non-2xx status.
     */
    suspend fun upload(viewModel: IDVerificationViewModel, imageUri: Uri): String? {
        // The same type goes to the edge function and into the PUT Content-Type header, so both
        // agree.
        val contentType = viewModel.context.contentResolver.getType(imageUri) ?: "image/jpeg"
        val fileName = viewModel.resolveFileName(imageUri)

        // Get file size without loading content into memory
        var fileSize = -1L
        try {
            viewModel.context.contentResolver.openFileDescriptor(imageUri, "r")?.use { pfd ->
                fileSize = pfd.statSize
            }
        } catch (e: Exception) {
            // Fall back below.
        }

        // statSize is -1 when the provider cannot tell, and the catch leaves -1 too. Unknown or
        // zero size stops here because the size becomes the request body's length.
        if (fileSize <= 0L) {
            ErrorUtils.fail("Cannot determine file size. Please try selecting the image again.")
            return null
        }

        // 1. Get presigned URL from edge function
        val presignedResponse: PresignedUrlResponse =
            viewModel.supabase.functions.invoke(
                function = "generate-verification-upload-url",
                body = buildJsonObject {
                    put("fileName", fileName)
                    put("contentType", contentType)
                },
            ).body()

        // 2. Upload the file using a stream-based body
        val inputStream =
            viewModel.context.contentResolver.openInputStream(imageUri)
                ?: run {
                    ErrorUtils.fail("Cannot open image file. Please try selecting it again.")
                    return null
                }

        val requestBody = InputStreamRequestBody(contentType, fileSize, inputStream)

        val request =
            Request.Builder()
                .url(presignedResponse.presignedUrl)
                .put(requestBody)
                .header("Content-Type", contentType)
                .build()

        val uploadResponse = inputStream.use { viewModel.httpClient.newCall(request).execute() }
        if (!uploadResponse.isSuccessful) {
            // Drain the error body before closing
            uploadResponse.body.string()
            uploadResponse.close()
            val errorMessage =
                when (uploadResponse.code) {
                    400 -> "Invalid upload request. Please try again."
                    403 -> "Upload permission denied. Please contact support."
                    else -> "Upload failed with status ${uploadResponse.code}."
                }
            throw IOException(errorMessage)
        }
        uploadResponse.close()

        // Callers get the object key, never the presigned URL.
        return presignedResponse.objectKey
    }
}

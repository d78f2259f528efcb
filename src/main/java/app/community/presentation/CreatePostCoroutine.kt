/*
 * Creates a community post from the view model's current UI state. It checks permissions and
 * content rules, then compresses videos, uploads each selected media item and a video thumbnail,
 * and finally asks the repository to create the post. Every step reports progress or errors by
 * updating viewModel._uiState, and a failed check or step ends the call early with an error set.
 * Uploads are collected through MediaUploadCollector, which shares the URL list, object-key holder
 * and success flag with this code so its results can be read once each upload flow finishes.
 */
package app.community.presentation

import android.net.Uri
import android.util.Log
import com.zalrotor.app.community.presentation.CreatePostViewModel
import com.zalrotor.app.image_uploader.R2MediaUploader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import media.VideoCompressionEvent
import kotlin.jvm.internal.Ref

/**
 * Holds no state besides the view model: inputs are read from it and every outcome is written back
 * to its _uiState.
 */
internal class CreatePostCoroutine(private val viewModel: CreatePostViewModel) {
    suspend operator fun invoke() {
        // Taken once, so later state updates made during this call (progress, flags) never change
        // the values the checks below read.
        val state = viewModel._uiState.value
        val configResource = viewModel.contentConfig.value

        val title = state.content.trim()
        // Trimmed, then cut to the configured limit. With maxPostChars 500, text that is 620
        // characters after trimming keeps only its first 500.
        val sanitizedTitle = title.take(configResource.maxPostChars)

        // Permission checks come before the emptiness check, so a forbidden question or
        // announcement is rejected even when it is also empty.
        if (state.isQuestion && !state.canUseQuestions) {
            viewModel._uiState.update { 
                it.copy(error = "Questions are available to verified paid sellers, technicians, and mechanics.") 
            }
            return
        }

        if (state.isAnnouncement && !state.isAdmin) {
            viewModel._uiState.update { 
                it.copy(error = "Only administrators can post announcements.") 
            }
            return
        }

        // A post needs at least one of text, media or a promoted product; whitespace-only text
        // counts as blank because of the trim above.
        if (sanitizedTitle.isBlank() && state.selectedMediaUris.isEmpty() && state.productIdToPromote == null) {
            viewModel._uiState.update { it.copy(error = "Cannot create an empty post.") }
            return
        }

        // Only the first selected URI's duration is measured, and it is read on Dispatchers.IO.
        if (state.mediaType == "video" && state.selectedMediaUris.isNotEmpty()) {
            val durationMs = withContext(Dispatchers.IO) {
                viewModel.getVideoDurationMs(state.selectedMediaUris.first())
            }
            val isProduct = state.productIdToPromote != null
            // Promoted products get the shorter limit, so a 100_000 ms video passes as a community
            // video but is rejected as a product video.
            val maxDurationMs = if (isProduct) 90_000L else 180_000L
            val label = if (isProduct) "90 seconds" else "3 minutes"
            val subject = if (isProduct) "Product videos" else "Community videos"
            if (durationMs > maxDurationMs) {
                viewModel._uiState.update { it.copy(
                    error = "Video is too long. $subject must be $label or less."
                ) }
                return
            }
        }

        try {
            val uploadedUrls = mutableListOf<String>()
            // Mutable holders are shared with MediaUploadCollector, so values it sets while
            // collecting are visible here after collect returns.
            val objectKey = Ref.ObjectRef<String?>()
            var thumbnailToUploadUri: Uri? = null

            if (state.selectedMediaUris.isNotEmpty()) {
                for (uri in state.selectedMediaUris) {
                    var mediaUri = uri
                    if (state.mediaType == "video") {
                        viewModel._uiState.update {
                            it.copy(isUploadingMedia = false, error = null, isCompressingVideo = true)
                        }
                        val compressionFailed = Ref.BooleanRef()
                        // collect suspends until the compression flow ends. Success swaps in the
                        // compressed URI for upload, while Error only raises a flag that is
                        // checked once the flow has finished.
                        viewModel.videoCompressor.compressVideo(uri).collect { compressionEvent ->
                            when (compressionEvent) {
                                is VideoCompressionEvent.Success -> {
                                    mediaUri = compressionEvent.compressedUri
                                    // Each Success overwrites this, so with several videos the
                                    // last compressed URI is the one used for the thumbnail.
                                    thumbnailToUploadUri = compressionEvent.compressedUri
                                }
                                is VideoCompressionEvent.Error -> {
                                    compressionFailed.element = true
                                }
                                else -> Unit
                            }
                        }
                        if (compressionFailed.element) {
                            viewModel._uiState.update {
                                it.copy(isCompressingVideo = false, error = "Video processing failed.")
                            }
                            // The post is abandoned entirely, and media already uploaded for
                            // earlier items are not passed to the repository.
                            return
                        }
                        // Fall back to the original video for the thumbnail
                        if (thumbnailToUploadUri == null) thumbnailToUploadUri = uri
                    }

                    viewModel._uiState.update { it.copy(isUploadingMedia = true, isCompressingVideo = false) }
                    val uploadSucceeded = Ref.BooleanRef()
                    
                    // The upload goes into the "community" folder, and events come back through
                    // the collector, which is tied to the original uri so progress is keyed by the
                    // user's selection.
                    val uploader = viewModel.mediaUploader as R2MediaUploader
                    uploader.createUploadFlow(mediaUri, folder = "community").collect(
                        MediaUploadCollector(viewModel, uploadedUrls, objectKey, uploadSucceeded, uri)
                    )
                    // An UploadError leaves the flag false and has already set the error message,
                    // so the remaining items are skipped and no post is created.
                    if (!uploadSucceeded.element) return
                }
            }

            var thumbnailUrl: String? = null
            var hasThumbnail = false
            // The thumbnail is uploaded only for videos, after every media upload has succeeded.
            if (state.mediaType == "video" && thumbnailToUploadUri != null) {
                viewModel._uiState.update { it.copy(isUploadingMedia = true) }
                val thumbResponse = viewModel.extractAndUploadThumbnail(thumbnailToUploadUri!!)
                thumbnailUrl = thumbResponse
                hasThumbnail = true
            }

            viewModel._uiState.update {
                it.copy(isUploadingMedia = false, isCreatingPost = true, isCompressingVideo = false)
            }
            // The branches are checked in priority order. A promoted product always yields
            // "offer", even when the announcement or question flags are set, and non-video media
            // yields "post".
            val postType = if (state.productIdToPromote != null) "offer" 
                else if (state.isAnnouncement) "announcement" 
                else if (state.isQuestion) "question" 
                else if (uploadedUrls.isEmpty() || state.mediaType != "video") "post" 
                else "video"

            val metadata = if (state.productIdToPromote != null) {
                buildJsonObject {
                    // The offer type is stored as selectedOfferType.value. Optional product fields
                    // are added only when present and non-blank, and the price is converted to a
                    // JSON number.
                    put("product_id", state.productIdToPromote); put("offer_type", state.selectedOfferType.value); put("universe_key", state.universeKey)
                    state.promotedProductTitle?.takeIf { it.isNotBlank() }?.let { put("product_title", it) }
                    state.promotedProductPrice?.let { put("product_price", it.toDouble()) }
                    state.promotedProductImageUrl?.takeIf { it.isNotBlank() }?.let { put("product_image_id", it) }
                    state.promotedProductCategoryId?.let { put("category_id", it) }
                    state.promotedProductSubcategoryId?.let { put("subcategory_id", it) }
                }
            } else if (state.isAnnouncement) {
                // A blank announcement title gives an empty JSON object rather than null.
                buildJsonObject { state.announcementTitle.takeIf { it.isNotBlank() }?.let { put("announcement_title", it) } }
            } else null

            // mediaTypes falls back to "none" when nothing was uploaded. objectKey is the first
            // upload's key, or null if there was no media.
            val createRepositoryResult = viewModel.communityRepository.createPost(
                contentText = sanitizedTitle,
                mediaUris = uploadedUrls,
                mediaTypes = if (uploadedUrls.isEmpty()) "none" else state.mediaType,
                postType = postType,
                objectKey = objectKey.element,
                county = state.selectedCounty,
                area = state.selectedArea,
                communityId = state.communityId,
                metadataJson = metadata,
                thumbnailUrl = thumbnailUrl,
                hasExtractedThumbnail = hasThumbnail
            )

            createRepositoryResult.onSuccess { postId ->
                viewModel._uiState.update { it.copy(isCreatingPost = false, createdPostId = postId) }
            }.onFailure { e ->
                viewModel._uiState.update { it.copy(isCreatingPost = false, error = if (e.message?.contains("administrator", ignoreCase = true) == true) "Only administrators can post announcements." else "Failed to create post.") }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still cancels instead of showing
            // "Unexpected error."
            if (e is CancellationException) throw e
            Log.e("CreatePostVM", "Unexpected error in createPost", e)
            // Every progress flag is cleared so the UI leaves its busy state whichever step threw.
            viewModel._uiState.update { it.copy(isUploadingMedia = false, isCreatingPost = false, isCompressingVideo = false, error = "Unexpected error.") }
        }
    }
}

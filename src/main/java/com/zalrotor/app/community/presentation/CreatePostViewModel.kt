/*
 * Runs the create-post screen: every method reads and changes one CreatePostState held in
 * _uiState, and the UI observes it through uiState. The user's identity flow is read once for the
 * permission flags and watched continuously for the ban flag and the content limits. initialize
 * must run before createPost for product posts, because it resolves the storefront id
 * asynchronously. Selecting media goes through onMediaPickerClicked and then onMediaSelected or
 * onMediaPickerResultHandled. createPost checks auth and the ban flag, uploads new media up to
 * three at a time, compresses videos, uploads a video thumbnail, filters the text and hands
 * everything to the community repository.
 */
package com.zalrotor.app.community.presentation

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.category.OfferIcon
import com.zalrotor.app.authentication.ContentConfig
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.community.data.repository.CommunityRepository
import com.zalrotor.app.image_uploader.ImageUploader
import com.zalrotor.app.utils.ContentFilter
import com.zalrotor.app.utils.VideoCompressorManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class CreatePostViewModel @Inject constructor(
    private val communityRepository: CommunityRepository,
    private val mediaUploader: ImageUploader,
    private val videoCompressor: VideoCompressorManager,
    internal val userRepository: UserRepositoryDefaults,
    val client: SupabaseClient,
    @param:ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Only the category is set here; every other field starts at the CreatePostState defaults.
     */
    private val _uiState = MutableStateFlow(
        CreatePostState(category = OfferIcon.GENERAL)
    )
    val uiState = _uiState.asStateFlow()

    // One-time event to trigger the Authentication Modal from the UI Layer
    private val _showAuthPrompt = MutableSharedFlow<Unit>()
    /**
     * With no replay, an emission made while nothing collects is dropped, so the UI must be
     * collecting before createPost can show the prompt.
     */
    val showAuthPrompt = _showAuthPrompt.asSharedFlow()

    /**
     * Returns at once; the prompt is emitted in a separate coroutine, so a false result never
     * waits for the UI.
     */
    private fun checkAuth(): Boolean {
        val userId = client.auth.currentUserOrNull()?.id
        if (userId == null) {
            viewModelScope.launch { _showAuthPrompt.emit(Unit) }
            return false
        }

        return true
    }

    /**
     * The limits come from the cached user status; no status gives the ContentConfig() defaults.
     * Eager sharing keeps a value ready for synchronous reads, but until the identity first
     * emits, callers see those defaults.
     */
    val contentConfig = userRepository.identityFlow
        .map { identity -> identity?.status?.contentConfig ?: ContentConfig() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ContentConfig())

    /**
     * Both calls only launch coroutines, so until the identity flow emits, the ban and permission
     * flags keep their CreatePostState defaults.
     */
    init {
        observeCommunityBanStatus()
        checkPermissions()
    }
    private fun checkPermissions() {
        viewModelScope.launch {
            val status = userRepository.identityFlow.firstOrNull()?.status ?: UserStatus()
            // Only the first identity emission is read, so a later status change does not update
            // these three flags. Sellers with a tiered workspace, and technicians or mechanics
            // ranked above 10, may post videos; questions as QuestionPermission allows them;
            // announcements only admins.
            val canSell = status.isSeller && status.workspaces.any { it.userRole != "Personal" && it.sellerTierRank > 0 }
            // Technician rank 11 qualifies and rank 10 does not; the same threshold applies to the
            // mechanic rank.
            val canTech = (status.isTechnician && status.technicianTierRank > 10) || (status.isMechanic && status.mechanicTierRank > 10)

            _uiState.update {
                it.copy(
                    // Text posts can technically be limited too, but for now in community, text posts are standard
                    // Videos and Images are premium.
                    canUploadVideo = canSell || canTech,
                    canUseQuestions = status.isAdmin || canTech,
                    canUseAnnouncements = status.isAdmin
                )
            }
        }
    }

    /**
     * Extracts a frame from a local video, compresses it, and uploads it.
     */
    private suspend fun extractAndUploadThumbnail(videoUri: Uri): String? {
        // Runs on the IO dispatcher; any exception while extracting, writing or uploading yields
        // null, and the temporary JPEG is deleted in every case.
        return withContext(Dispatchers.IO) {
            var tempThumbFile: File? = null
            try {
                val retriever = MediaMetadataRetriever()
                val bitmap = try {
                    retriever.setDataSource(context, videoUri)

                    // Extract frame at the very beginning (microsecond 0 / 0.0 seconds)
                    retriever.getFrameAtTime(0)
                } finally {
                    // Released in an inner finally so the retriever is freed even when
                    // setDataSource throws.
                    retriever.release()
                }

                // Leaves before any file is created, so the outer finally has nothing to delete.
                if (bitmap == null) return@withContext null

                // The millisecond timestamp names the file in the cache directory; the frame is
                // written as JPEG at quality 70.
                tempThumbFile = File(context.cacheDir, "thumb_${System.currentTimeMillis()}.jpg")
                tempThumbFile.outputStream().use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
                }
                // The bitmap is not used after being written, so its pixel memory is released
                // here.
                bitmap.recycle()

                // The path resolver passes its input through unchanged because a file URI is
                // already given; an upload failure becomes a null thumbnail rather than an error.
                mediaUploader.uploadImage(
                    fileUri = Uri.fromFile(tempThumbFile).toString(),
                    prefix = "chat",
                    resolveLocalPath = { it }
                ).getOrNull()

            } catch (e: Exception) {
                null
            } finally {
                tempThumbFile?.delete()
            }
        }
    }

    // Observes the community ban status in real time
    private fun observeCommunityBanStatus() {
        // The collection lasts for the whole viewModelScope, so a ban applied mid-session blocks
        // the next createPost.
        viewModelScope.launch {
            // Only changes to the ban flag reach the state. No identity counts as not banned.
            userRepository.identityFlow
                .distinctUntilChangedBy { it?.status?.isCommunityBanned }
                .collect { user ->
                    val isBanned = user?.status?.isCommunityBanned == true
                    _uiState.update { it.copy(isCommunityBanned = isBanned) }
                }
        }
    }

    /**
     * Each call overwrites the community and every prefilled product field, passing null where an
     * argument is omitted; universeKey defaults to "public", which selects a business storefront.
     */
    fun initialize(communityId: String, productId: String?, productTitle: String? = null, productImageUrl: String? = null, productPrice: Double? = null, productCategoryId: Long? = null, productSubcategoryId: Long? = null, universeKey: String = "public") {
        _uiState.update {
            it.copy(
                communityId = communityId,
                productIdToPromote = productId,
                prefilledTitle = productTitle,
                prefilledImageUrl = productImageUrl,
                prefilledPrice = productPrice,
                prefilledCategoryId = productCategoryId,
                prefilledSubcategoryId = productSubcategoryId,
                selectedUniverse = universeKey
            )
        }
        // A storefront (a workspace of the user's status) is looked up only for product posts. The
        // "creator" universe picks a creator one and any other universe a business one; a workspace
        // counts as active when it holds a seller tier. If none matches, the id stays null and
        // createPost refuses to submit.
        if (productId != null) {
            viewModelScope.launch {
                userRepository.getCurrentStatus().onSuccess { status ->
                    val active = status.workspaces.filter { it.sellerTierRank > 0 }
                    val targetContext = if (universeKey == "creator") {
                        active.find { it.accountType == "creator" }?.workspaceId
                    } else {
                        active.find { it.accountType == "business" }?.workspaceId
                    }
                    _uiState.update { s -> s.copy(selectedStorefrontId = targetContext) }
                }
            }
        }
    }

    fun onTextChanged(text: String) {
        // Input is cut to the current limit; with maxPostChars at 500, a 520-character paste keeps
        // the first 500. Any earlier error is cleared.
        _uiState.update { it.copy(text = text.take(contentConfig.value.maxPostChars), error = null) }
    }

    fun onAnnouncementTitleChanged(title: String) {
        // The 80-character cap is fixed here and does not come from ContentConfig.
        _uiState.update { it.copy(title = title.take(80), error = null) }
    }

    fun openCommunityPicker() {
        _uiState.update { it.copy(showCommunityPicker = true) }
    }

    fun setTargetCommunity(communityId: String) {
        _uiState.update { it.copy(communityId = communityId, showCommunityPicker = false) }
    }

    fun closeCommunityPicker() {
        _uiState.update { it.copy(showCommunityPicker = false) }
    }

    fun onLocationChanged(county: String?, area: String?) {
        _uiState.update { it.copy(selectedCounty = county, selectedArea = area) }
    }

    fun onIsAnnouncementChanged(isAnnouncement: Boolean) {
        // Only turning the flag on is gated; turning it off always goes through. Either way the
        // question flag is cleared.
        if (isAnnouncement && !_uiState.value.canUseAnnouncements) return
        _uiState.update {
            it.copy(
                isQuestion = false,
                isAnnouncement = isAnnouncement,
                isOpeningMediaPicker = false
            )
        }
    }

    fun onIsQuestionChanged(isQuestion: Boolean) {
        // Turning questions on clears the announcement flag and the selected media. Upload
        // progress and existing media URLs are cleared whichever way the flag goes.
        if (isQuestion && !_uiState.value.canUseQuestions) return
        _uiState.update {
            it.copy(
                isQuestion = isQuestion,
                isAnnouncement = if (isQuestion) false else it.isAnnouncement,
                selectedMediaUris = if (isQuestion) emptyList() else it.selectedMediaUris,
                uploadProgress = emptyMap(),
                existingMediaUrls = emptyList(),
                isOpeningMediaPicker = false
            )
        }
    }

    fun onOfferTypeChanged(offerType: OfferIcon) {
        _uiState.update { it.copy(category = offerType) }
    }

    fun onMediaPickerClicked(isRequestingVideo: Boolean): Boolean {
        val state = _uiState.value
        // Returns false while a picker is opening or a post is in progress, so a double tap cannot
        // open two pickers; true tells the UI to launch it.
        if (state.isOpeningMediaPicker || state.isPosting || state.isUploading || state.isCompressing) return false

        if (isRequestingVideo && !state.canUploadVideo) {
            // A video request without the permission shows the upgrade dialog instead of the
            // picker.
            _uiState.update { it.copy(showUpgradeDialog = true) }
            return false
        }

        // The flag stays set until onMediaSelected, onMediaPickerResultHandled, onRemoveMedia or a
        // question or announcement toggle clears it; until then every picker request returns
        // false.
        _uiState.update { it.copy(isOpeningMediaPicker = true, error = null) }
        return true
    }

    fun onMediaPickerResultHandled() {
        _uiState.update { it.copy(isOpeningMediaPicker = false) }
    }

    fun onMediaSelected(uris: List<Uri>, type: String) {
        val current = _uiState.value.selectedMediaUris

        // ✅ GATEKEEPER: Enforce image & video count limits
        val maxAllowed = if (type == "video" || (current.isNotEmpty() && _uiState.value.mediaType == "video")) 1 else contentConfig.value.maxCommunityImages
        val remainingSlots = maxAllowed - current.size

        if (remainingSlots <= 0) {
            val typeName = if (type == "video") "video" else "images"
            _uiState.update {
                it.copy(error = "Limit reached: You can only post $maxAllowed $typeName on your current plan.")
            }
            return
        }

        val validNewUris = uris.take(remainingSlots)
        // The new type is applied to the whole list, and any existing media URLs are dropped.
        val updated = current + validNewUris
        _uiState.update {
            it.copy(
                selectedMediaUris = updated,
                uploadProgress = emptyMap(),
                error = null,
                mediaType = type,
                isQuestion = false,
                existingMediaUrls = emptyList(),
                isOpeningMediaPicker = false
            )
        }
    }

    fun onRemoveMedia(uri: Uri) {
        _uiState.update {
            // Every entry equal to the URI is removed; removing the last one sets the media type
            // back to "none".
            val newUris = it.selectedMediaUris.filter { u -> u != uri }
            val newProgress = it.uploadProgress.filterKeys { k -> k != uri }
            it.copy(
                selectedMediaUris = newUris,
                uploadProgress = newProgress,
                mediaType = if (newUris.isEmpty()) "none" else it.mediaType,
                isOpeningMediaPicker = false
            )
        }
    }

    fun createPost() {
        // Both the auth check and the ban check run synchronously, before any coroutine starts.
        if (!checkAuth()) return

        // ✅ THE MANDATE: Block the entire creation flow if banned!
        if (uiState.value.isCommunityBanned) {
            _uiState.update {
                it.copy(error = "Your account is temporarily restricted from community interactions due to a policy violation.")
            }
            return
        }

        viewModelScope.launch {
            // The posting flag is set inside the coroutine, so it turns on only after the launch.
            _uiState.update { it.copy(isPosting = true, error = null) }
            val existingUrls = _uiState.value.existingMediaUrls
            // URIs whose string is already among the existing URLs count as uploaded and are
            // skipped.
            val newUris = _uiState.value.selectedMediaUris.filter { it.toString() !in existingUrls }
            val concurrentLimit = 3

            // ✅ Cap the backend client-side compression and upload array loop
            val maxImages = contentConfig.value.maxCommunityImages

            // flatMapMerge runs up to three uploads at once, and toList gathers the URLs in
            // completion order, which may differ from selection order. The first failed upload
            // throws out of the flow and lands in the catch.
            val uploadedNewUrls = try {
                newUris
                .take(maxImages) // 🎯 Forces a hard stop at whatever the limit is!
                .asFlow()
                .flatMapMerge(concurrency = concurrentLimit) { uri ->
                    flow {
                        // The uploading and compressing flags are shared by all concurrent
                        // uploads, so they show whichever upload changed them last.
                        _uiState.update { it.copy(isUploading = true) }

                        // Only perform the heavy compression work if it is a video.
                        val targetUriForUpload = if (uiState.value.mediaType == "video") {
                            _uiState.update {
                                it.copy(isUploading = false, isCompressing = true)
                            }

                            val result = videoCompressor.processVideo(uri)

                            _uiState.update {
                                it.copy(isCompressing = false, isUploading = true)
                            }
                            // If compression fails, the original URI is uploaded instead.
                            result.getOrNull()?.toUri() ?: uri
                        } else {
                            // Keep images as the original URI
                            uri
                        }

                        val res = if (uiState.value.mediaType == "image") {
                            mediaUploader.uploadImage(targetUriForUpload.toString(), "chat") { local ->
                                if (local.startsWith("/")) "file://$local" else local
                            }
                        } else {
                            mediaUploader.uploadVideo(targetUriForUpload.toString(), "chat") { local ->
                                if (local.startsWith("/")) "file://$local" else local
                            }
                        }

                        _uiState.update { it.copy(isUploading = false) }
                        // getOrThrow turns a failed upload result into the exception handled by
                        // the catch below.
                        emit(res.getOrThrow())
                    }
                }
                .toList()
            } catch (e: Exception) {
                // All progress flags are reset; the error text is the exception message.
                _uiState.update { it.copy(isPosting = false, isUploading = false, isCompressing = false, error = e.message) }
                return@launch
            }

            // Existing URLs come first, then the new uploads.
            val finalUrls = existingUrls + uploadedNewUrls
            val thumbnailUrl = if (uiState.value.mediaType == "video" && finalUrls.isNotEmpty()) {
                // The thumbnail comes from the first new URI, which is compressed again here
                // instead of reusing the upload's compressed file.
                val firstVideoUri = uiState.value.selectedMediaUris.firstOrNull { it.toString() !in existingUrls }
                if (firstVideoUri != null) {
                    _uiState.update { it.copy(isCompressing = true) }
                    val compressResult = videoCompressor.processVideo(firstVideoUri)
                    _uiState.update { it.copy(isCompressing = false) }
                    val compressedUri = compressResult.getOrNull()?.toUri() ?: firstVideoUri
                    // A null thumbnail does not stop the post.
                    extractAndUploadThumbnail(compressedUri)
                } else null
            } else null

            // ✅ APPLY CONTENT MODERATION FILTER BEFORE SUBMISSION
            val filteredText = ContentFilter.cleanText(_uiState.value.text)

            // This storefront check runs only after all uploads have finished.
            if (_uiState.value.selectedStorefrontId == null && _uiState.value.productIdToPromote != null) {
                _uiState.update { it.copy(isPosting = false, error = "You must select how to share this product or service.") }
                return@launch
            }

            // The media type is sent as "none" when there is no media. The kind of post goes as its
            // post type (offer, announcement, question, video, else post); the category, product,
            // storefront and, for announcements, a title that is not blank go in its extra data.
            // The county is sent only for questions, but the constituency is always sent.
            val state = _uiState.value
            communityRepository.createPost(
                text = filteredText,
                mediaUrls = finalUrls,
                mediaType = if (finalUrls.isNotEmpty()) state.mediaType else "none",
                postType = when {
                    // Order sets precedence: a product post is always an offer, and an
                    // announcement wins over a question. A question with a video is still sent as
                    // "question".
                    state.productIdToPromote != null -> "offer"
                    state.isAnnouncement -> "announcement"
                    state.isQuestion -> "question"
                    finalUrls.isNotEmpty() && state.mediaType == "video" -> "video"
                    else -> "post"
                },
                mediaObjectKey = "",
                county = (if (state.isQuestion) state.selectedCounty else null) ?: "",
                area = state.selectedArea ?: "",
                communityId = state.communityId,
                extraData = buildJsonObject {
                    // The category is sent as the enum constant's name.
                    put("category", state.category.name)
                    state.productIdToPromote?.let { put("product_id", it) }
                    state.selectedStorefrontId?.let { put("storefront_id", it) }
                    if (state.isAnnouncement) state.title.takeIf { it.isNotBlank() }?.let { put("announcement_title", it) }
                },
                thumbnailUrl = thumbnailUrl
            ).onSuccess {
                // isPosting is cleared on both success and failure; only success sets
                // postCreatedSuccessfully.
                _uiState.update { it.copy(isPosting = false, postCreatedSuccessfully = true) }
            }.onFailure { e ->
                _uiState.update { it.copy(isPosting = false, error = e.message) }
            }
        }
    }

    fun dismissUpgradeDialog() {
        _uiState.update { it.copy(showUpgradeDialog = false) }
    }
}

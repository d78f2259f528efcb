/*
 * Backs the form for creating a needed post. Typed fields are cleaned and capped as they arrive,
 * and category lists are fetched for a universe derived from the chosen community. Submitting
 * uploads the chosen images and then creates the post. All screen data lives in one immutable
 * state in _uiState, replaced through update, while universeKey sits beside it and is read by both
 * category loaders. At start the stored active community, if there is one, is applied through
 * setTargetCommunity, the only path that loads main categories. A separate collector mirrors the
 * draft fields into the data store until a post succeeds, and consumeSuccessEvent lets it resume.
 */
package com.zalrotor.app.pribeRex.presentation

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.community.domain.model.CommunityUser
import com.zalrotor.app.dataStore.NeededDraft
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.image_uploader.ImageUploader
import com.zalrotor.app.pribeRex.data.model.NeededPost
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.needed.repository.NeededRepository
import app.priberex.ui.AddNeededPostState

@HiltViewModel
class AddNeededPostViewModel @Inject constructor(
    private val neededRepository: NeededRepository,
    private val userRepository: UserRepositoryDefaults,
    private val dataStore: ZalrotorDataStore,
    private val productRepository: ProductRepository,
    private val imageUploader: ImageUploader
) : ViewModel() {

    private var isPostAttempted = false

    internal val _uiState = MutableStateFlow(AddNeededPostState())
    val uiState: StateFlow<AddNeededPostState> = _uiState.asStateFlow()

    /**
     * Universe sent with every category request. It starts as "public" and changes only in
     * setTargetCommunity, right before main categories reload.
     */
    var universeKey: String = "public"
        private set

    private val _userStatus = MutableStateFlow<UserStatus?>(null)
    val userStatus: StateFlow<UserStatus?> = _userStatus.asStateFlow()


    companion object {
        // Cap applied in onImagesSelected: selections beyond it are dropped silently, not rejected
        // with an error.
        const val MAX_SELECTED_IMAGES = 3
    }

    init {
        loadInitialUserContext()
        observeDraftChanges()
    }

    /**
     * Maps a community id to a category universe, ignoring case. The three listed ids give
     * "public", then a substring test picks technician or mechanic, and anything else falls back
     * to "public".
     */
    private fun deriveUniverseFromCommunity(communityId: String): String {
        val normalized = communityId.lowercase()
        return when {
            normalized == "public" ||
                    normalized == "seller" ||
                    normalized == "shop_to_shop" -> "public"

            // Order matters when both words appear: "Mechanic_Technician" lowercases to
            // "mechanic_technician", which contains "technician" and so yields "technician".
            normalized.contains("technician") -> "technician"
            normalized.contains("mechanic") -> "mechanic"
            else -> "public"
        }
    }
    private fun loadInitialUserContext() {
        viewModelScope.launch {


            // Only the first stored value is read. A null leaves the form on "public" with no
            // categories loaded, since main categories load only through setTargetCommunity.
            dataStore.getActiveCommunity().first()?.let { savedCommunityId ->
                setTargetCommunity(savedCommunityId)
            }
        }
    }

    private fun loadMainCategories() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingMainCategories = true) }
            runCatching {
                // universeKey is read when the coroutine runs, which is why setTargetCommunity
                // assigns it before calling here. A failure leaves the list empty, so calling
                // setTargetCommunity again with the same id retries the load.
                productRepository.getMainCategories(universeKey)
            }.onSuccess { categories ->
                _uiState.update {
                    it.copy(
                        mainCategories = categories,
                        isLoadingMainCategories = false
                    )
                }
            }.onFailure { error ->
                _uiState.update {
                    it.copy(
                        isLoadingMainCategories = false,
                        error = error.message ?: "Could not load main categories."
                    )
                }
            }
        }
    }

    fun loadSubcategories(categoryId: Long) {
        viewModelScope.launch {
            // The old subcategories are cleared first, so the list never shows another category's
            // children while the request runs.
            _uiState.update { it.copy(isLoadingSubcategories = true, subcategories = emptyList()) }
            runCatching {
                productRepository.getSubcategories(parentId = categoryId.toInt(), universe = universeKey)
            }.onSuccess { subs ->
                _uiState.update {
                    it.copy(
                        subcategories = subs,
                        isLoadingSubcategories = false
                    )
                }
            }.onFailure { error ->
                _uiState.update {
                    it.copy(
                        isLoadingSubcategories = false,
                        error = error.message ?: "Could not load subcategories."
                    )
                }
            }
        }
    }

    private fun observeDraftChanges() {
        viewModelScope.launch {
            // Only the eight draft fields count: changes to images, subcategory or community map
            // to an equal draft and are dropped by distinctUntilChanged. drop(1) skips the draft
            // of the state present when collection starts, so merely opening the form writes
            // nothing. States with postSuccess set are filtered out entirely.
            _uiState
                .filter { state -> !state.postSuccess }
                .map { state ->
                    NeededDraft(state.itemName, state.description, state.budgetMin, state.budgetMax,
                        state.timelineDays, state.county, state.area, state.selectedMainCategoryId)
                }
                .distinctUntilChanged()
                .drop(1)
                .collect { draft ->
                    // Each changed draft after the initial state is kept until the post succeeds.
                    dataStore.saveNeededDraft(draft)
                }
        }
    }

    /**
     * Keeps digits and only the first dot, then caps the result at 12 characters. Example:
     * "1a2.3.4" filters to "12.3.4". The first dot is at index 2, so "12." plus "34" gives
     * "12.34". Input with no digits or dots becomes empty, which onCreatePost reads as no budget.
     */
    private fun sanitizeDecimalInput(value: String): String {
        val withDigits = value.filter { it.isDigit() || it == '.' }
        val firstDot = withDigits.indexOf('.')
        val normalized = if (firstDot == -1) {
            withDigits
        } else {
            val before = withDigits.substring(0, firstDot + 1)
            val after = withDigits.substring(firstDot + 1).replace(".", "")
            before + after
        }
        return normalized.take(12)
    }

    /**
     * Resets the one-shot success flag once the screen has reacted, which also lets the draft
     * collector see states again.
     */
    fun consumeSuccessEvent() {
        _uiState.update { it.copy(postSuccess = false) }
    }

    /**
     * Clearing error here makes the budget-order message from onCreatePost vanish as soon as
     * either budget is edited.
     */
    fun onBudgetMaxChanged(value: String) {
        _uiState.update { it.copy(budgetMax = sanitizeDecimalInput(value), error = null) }
    }

    fun onBudgetMinChanged(value: String) {
        _uiState.update { it.copy(budgetMin = sanitizeDecimalInput(value), error = null) }
    }

    /**
     * Budgets are checked only when both parse. An empty or unparsable budget skips the check and
     * is sent as null. Example: min "500" and max "200" give 500 > 200, so the error is set and
     * nothing is launched.
     */
    fun onCreatePost() {
        val state = _uiState.value
        val budgetMinValue = state.budgetMin.toFloatOrNull()
        val budgetMaxValue = state.budgetMax.toFloatOrNull()

        if (budgetMinValue != null && budgetMaxValue != null && budgetMinValue > budgetMaxValue) {
            _uiState.update { it.copy(error = "Min budget cannot exceed Max budget.") }
            return
        }

        // The coroutine works from the state captured above, so edits made while images upload are
        // not in the post.
        viewModelScope.launch {
            _uiState.update { it.copy(isPosting = true, error = null) }

            runCatching {
                // The chosen images upload one at a time in selection order; a failed upload
                // fails the post, so no request goes out without its photos.
                val mediaUrls = state.selectedImageUris.map { uri ->
                    imageUploader.uploadImage(uri, "needed_posts").getOrThrow().publicUrl
                }

                // getOrThrow sends a failed create to onFailure, just like a failed upload.
                // createdAt is Unix seconds from the device clock.
                neededRepository.createNeededPost(
                    NeededPost(
                        id = "",
                        itemName = state.itemName,
                        description = state.description,
                        mediaUrls = mediaUrls,
                        categoryId = state.selectedMainCategoryId,
                        subcategoryId = state.selectedSubcategoryId,
                        urgency = "medium",
                        budgetMin = budgetMinValue,
                        budgetMax = budgetMaxValue,
                        timelineDays = state.timelineDays.toIntOrNull(),
                        locationCounty = state.county,
                        locationArea = state.area,
                        communityId = state.communityId,
                        createdAt = System.currentTimeMillis() / 1000L,
                        author = CommunityUser(""),
                        likesCount = 0,
                        likedByMe = false,
                        commentsCount = 0
                    ),
                    state.communityId
                ).getOrThrow()
            }.onSuccess {
                // postSuccess stays true until consumeSuccessEvent is called, and meanwhile the
                // draft collector ignores every state.
                _uiState.update { it.copy(isPosting = false, postSuccess = true) }
            }.onFailure { error ->
                _uiState.update {
                    it.copy(
                        isPosting = false,
                        error = error.message ?: "Could not create new needed post, try again later."
                    )
                }
            }
        }
    }

    fun onDescriptionChanged(description: String) {
        _uiState.update {
            // Descriptions longer than 1000 characters are cut, not refused.
            it.copy(description = description.take(1000), error = null)

        }

    }
    fun onImageRemoved(uri: Uri) {
        _uiState.update {
            // onImagesSelected leaves no duplicates, so removing the first match removes the image
            // entirely.
            it.copy(selectedImageUris = it.selectedImageUris - uri)
        }
    }

    fun onImagesSelected(uris: List<Uri>) {
        if (uris.isEmpty()) return

        // Existing images keep their place and new ones are appended, then repeats are removed and
        // the total is capped. Example: [a, b] plus [b, c, d] merges to [a, b, b, c, d], distinct
        // gives [a, b, c, d], and take(3) keeps [a, b, c], dropping d.
        _uiState.update { state ->
            val merged = (state.selectedImageUris + uris)
                .distinct()
                .take(MAX_SELECTED_IMAGES)

            state.copy(selectedImageUris = merged, error = null)
        }
    }

    fun onItemNameChanged(name: String) {
        _uiState.update {
            // Names are cut at 120 characters.
            it.copy(itemName = name.take(120), error = null)

        }
    }

    /**
     * A new main category invalidates the chosen subcategory, so that choice is cleared before the
     * new category's children load.
     */
    fun onMainCategorySelected(categoryId: Long) {
        _uiState.update {
            it.copy(
                selectedMainCategoryId = categoryId,
                selectedSubcategoryId = null,
            )
        }

        loadSubcategories(categoryId)
    }
    fun onTimelineDaysChanged(value: String) {
        _uiState.update {
            // Non-digits are stripped and at most four digits kept, so "12d345" becomes "1234". An
            // empty result later becomes a null timeline.
            val digitsOnly = value.filter { c -> c.isDigit() }
            it.copy(timelineDays = digitsOnly.take(4), error = null)
        }

    }

    fun setTargetCommunity(communityId: String) {

        // Choosing the community that is already selected returns early once its categories are
        // loaded (the form starts on "public" with none). Selections and categories are kept.
        val shouldUpdate = _uiState.value.communityId != communityId || _uiState.value.mainCategories.isEmpty()
        if (!shouldUpdate) return

        val newUniverseKey = deriveUniverseFromCommunity(communityId)

        // Changing community drops every category choice and list, because categories differ per
        // universe.
        _uiState.update {
            it.copy(
                communityId = communityId,
                selectedMainCategoryId = null,
                selectedSubcategoryId = null,
                mainCategories = emptyList(),
                subcategories = emptyList(),

            )
        }

        // Must be assigned before loadMainCategories, whose coroutine reads universeKey when it
        // runs.
        universeKey = newUniverseKey
        loadMainCategories()
    }

    /**
     * Picks the first main category, in list order, whose name appears anywhere in the trimmed
     * item name, ignoring case. Example: the item "Front brake pads" and a category named "Brake"
     * select that category. With no match the selection stays as it was.
     */
    fun suggestCategoryFromTitle() {
        val state = _uiState.value

        val itemName = state.itemName.trim()

        if (itemName.isBlank()) return
        if (state.mainCategories.isEmpty()) return

        viewModelScope.launch {

            // Matching uses the category list from the snapshot taken when the call was made.
            val matchedCategory = state.mainCategories.firstOrNull {
                itemName.contains(it.name, ignoreCase = true)
            } ?: return@launch

            _uiState.update {
                it.copy(
                    selectedMainCategoryId = matchedCategory.id.toLong(),
                    selectedSubcategoryId = null
                )
            }

            // load related subcategories
            loadSubcategories(matchedCategory.id.toLong())
        }
    }

    fun updateLocation(
        county: String,
        area: String
    ) {
        // Unlike the other field handlers, location edits leave error as it is.
        _uiState.update {
            it.copy(
                county = county,
                area = area
            )
        }
    }
}

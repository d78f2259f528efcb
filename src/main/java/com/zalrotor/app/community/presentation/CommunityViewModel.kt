/*
 * Holds and drives a community screen with five paged tabs (feed posts, videos, offers,
 * announcements, questions), a Needed tab that loads nothing, a comment sheet with its replies,
 * and the report and block dialogs. Screen data lives in the single _uiState flow and changes by
 * copy-on-update. Each loader runs in viewModelScope and asks CommunityRepository for a page of
 * 10, then either replaces a list (refresh, page 1) or appends and drops repeated ids (next page).
 * The selected tab decides what refresh, ensureLoaded and loadNextPage load. Failures end in
 * handleFailure, which turns the exception message into one user-facing error and clears both
 * loading flags.
 */
package com.zalrotor.app.community.presentation

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

import android.util.Log
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.community.data.repository.CommunityRepository
import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.CommunityReply
import com.zalrotor.app.community.domain.model.CommunityUser
import com.zalrotor.app.advancedFeatures.videos.presentation.VideoPlayerManager
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import app.community.presentation.CommentThreadState
import app.community.presentation.CommunityActionCoroutine
import com.zalrotor.app.community.presentation.CommunityFeature as FeedTabType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * Hilt supplies the repositories, the data store and a SavedStateHandle. The handle provides the
 * optional "initialSection" argument read in init and keeps the per-tab scroll positions written
 * by updateScrollPosition.
 */
@HiltViewModel
class CommunityViewModel @Inject constructor(
    val communityRepository: CommunityRepository,
    val videoPlayerManager: VideoPlayerManager,
    val userRepository: UserRepositoryDefaults,
    val productRepository: ProductRepository,
    val dataStore: ZalrotorDataStore,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // ─── Core State ───────────────────────────────────────────────────────────
    internal val _uiState = MutableStateFlow(
        CommunityScreenState(
            posts                    = emptyList(),
            videos                   = emptyList(),
            announcements            = emptyList(),
            questions                = emptyList(),
            offers                   = emptyList(),
            featureCanLoadMore       = true,
            featurePage              = 1,
            page                     = 1,
            canLoadMore              = true,
            neededPage               = 1,
            neededCanLoadMore        = true,
            videosPage               = 1,
            videosCanLoadMore        = true,
            questionsPage            = 1,
            questionsCanLoadMore     = true,
            offersPage               = 1,
            offersCanLoadMore        = true,
            announcementsPage        = 1,
            announcementsCanLoadMore = true,
            commentsState            = CommentThreadState(),
            selectedFeature          = FeedTabType.Feed,
            selectedCommunity        = Community(
                "public", "Public", Icons.Default.Public, "Connect with everyone", true
            ),
            seedProductIds           = emptySet(),
        )
    )
    /**
     * Read-only view of _uiState; _uiState itself is internal, so other code in the module can
     * update it directly. The starting state has every list empty, every page counter at 1, every
     * can-load-more flag true, the Feed tab selected and the public community chosen;
     * onCommunitySelected puts the same counters back.
     */
    val uiState: StateFlow<CommunityScreenState> = _uiState.asStateFlow()

    /**
     * True from the start of refresh() until its last step; ensureLoaded reads it so it does not
     * start a second refresh.
     */
    internal val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * Carries the title and subtitle for a sign-in or verify-email prompt. With no replay or
     * buffer, emit waits for the collectors present at that moment, and a value emitted while
     * nothing collects is dropped.
     */
    private val _showAuthPrompt = MutableSharedFlow<Pair<String, String>>()
    val showAuthPrompt: SharedFlow<Pair<String, String>> = _showAuthPrompt.asSharedFlow()

    /**
     * The order matters. The vote listener starts first. The navigation section is applied before
     * the first refresh, so refresh targets that tab. The permission collector starts last, so
     * setInitialSection only sees whatever canUseQuestions the state already holds.
     */
    init {
        // Realtime listener for comment votes
        viewModelScope.launch {
            // Each realtime event carries a comment id with its total likes and dislikes, and the
            // score is recomputed from those totals. For example, 5 likes and 2 dislikes give
            // voteScore 3. Only the matching comment is replaced; the others stay the same
            // objects.
            communityRepository.observeCommentVotesRealtime { commentId, likes, dislikes ->
                // If no comments are open, ignore the event
                if (_uiState.value.commentsState.comments.isEmpty()) return@observeCommentVotesRealtime

                _uiState.update { state ->
                    val updatedComments = state.commentsState.comments.map { comment ->
                        if (comment.id == commentId) {
                            // With no votes at all, the user has not voted either
                            val isDefinitelyUnvoted = likes == 0L && dislikes == 0L

                            comment.copy(
                                voteScore = (likes - dislikes).toInt(),
                                userVote = if (isDefinitelyUnvoted) 0 else comment.userVote
                            )
                        } else {
                            comment
                        }
                    }
                    state.copy(commentsState = state.commentsState.copy(comments = updatedComments))
                }
            }
        }

        // When "initialSection" is absent, no tab change is made and Feed stays selected.
        val initialSection = savedStateHandle.get<String>("initialSection")

        if (initialSection != null) {
            setInitialSection(initialSection)
        }

        refresh()
        observePermissionsFromCache()
    }

    /**
     * Keeps canUseQuestions in the state in step with the data store for as long as viewModelScope
     * lives. onFeatureSelected and setInitialSection read this copy in the state, not the store.
     */
    private fun observePermissionsFromCache() {
        viewModelScope.launch {
            dataStore.canUseQuestions.collect { allowed ->
                _uiState.update { it.copy(canUseQuestions = allowed) }
            }
        }
    }

    /**
     * Loads the first video page only when no videos are held, so an already loaded, category or
     * injected list is kept.
     */
    fun initialLoadOfVideos() {
        if (_uiState.value.videos.isEmpty()) {
            loadVideos(isRefresh = true)
        }
    }

    /**
     * Empties all five lists, resets every page counter to 1 and every can-load-more flag to true,
     * records the chosen community and closes the sheet. It then refreshes the selected tab.
     */
    fun onCommunitySelected(community: Community) {
        _uiState.update {
            it.copy(
                posts = emptyList(),
                videos = emptyList(),
                announcements = emptyList(),
                questions = emptyList(),
                offers = emptyList(),
                featureCanLoadMore = true,
                featurePage = 1,
                page = 1,
                canLoadMore = true,
                neededPage = 1,
                neededCanLoadMore = true,
                videosPage = 1,
                videosCanLoadMore = true,
                questionsPage = 1,
                questionsCanLoadMore = true,
                offersPage = 1,
                offersCanLoadMore = true,
                announcementsPage = 1,
                announcementsCanLoadMore = true,
                selectedCommunity = community,
                isCommunitySheetOpen = false
            )
        }
        refresh()
    }

    /**
     * Only posts, videos and offers and their counters are reset; announcements and questions are
     * kept. Of the loaders here, only loadPosts passes selectedCounty and selectedArea to the
     * repository.
     */
    fun onFilterChanged(county: String?, area: String?) {
        _uiState.update {
            it.copy(
                posts = emptyList(),
                videos = emptyList(),
                offers = emptyList(),
                selectedCounty = county,
                selectedArea = area,
                featureCanLoadMore = true,
                featurePage = 1,
                page = 1,
                canLoadMore = true,
                neededPage = 1,
                neededCanLoadMore = true,
                videosPage = 1,
                videosCanLoadMore = true,
                offersPage = 1,
                offersCanLoadMore = true
            )
        }
        refresh()
    }

    fun toggleCommunitySheet(isOpen: Boolean) {
        _uiState.update { it.copy(isCommunitySheetOpen = isOpen) }
    }

    /**
     * Reloads page 1 of the selected tab. If that tab's list is then empty, it loads posts again
     * and starts the other four loaders inside supervisorScope. Each load function launches its
     * own coroutine in viewModelScope and returns at once.
     */
    fun refresh() {
        viewModelScope.launch {
            _isRefreshing.value = true

            // Needed has no loader, so refreshing it only toggles isRefreshing.
            when (_uiState.value.selectedFeature) {
                FeedTabType.Feed -> loadPosts(isRefresh = true)
                FeedTabType.Videos -> loadVideos(isRefresh = true)
                FeedTabType.Offers -> loadOffers(isRefresh = true)
                FeedTabType.Announcements -> loadAnnouncements(isRefresh = true)
                FeedTabType.Questions -> loadQuestions(isRefresh = true)
                FeedTabType.Needed -> Unit
            }

            val refreshedFeature = _uiState.value.selectedFeature
            val refreshedItems = when (refreshedFeature) {
                FeedTabType.Feed -> _uiState.value.posts
                FeedTabType.Videos -> _uiState.value.videos
                FeedTabType.Offers -> _uiState.value.offers
                FeedTabType.Announcements -> _uiState.value.announcements
                FeedTabType.Questions -> _uiState.value.questions
                FeedTabType.Needed -> emptyList()
            }
            // The fallback applies to Feed, Videos, Offers and Announcements. An empty Questions
            // or Needed tab does not set off loading the others.
            if (refreshedItems.isEmpty() && refreshedFeature != FeedTabType.Needed && refreshedFeature != FeedTabType.Questions) {
                loadPosts(isRefresh = true)
                supervisorScope {
                    launch { loadVideos(isRefresh = true) }
                    launch { loadOffers(isRefresh = true) }
                    launch { loadAnnouncements(isRefresh = true) }
                    launch { loadQuestions(isRefresh = true) }
                }
            }

            _isRefreshing.value = false
        }
    }

    /**
     * Recovery entry point. It logs the whole state with the reason, then refreshes only when
     * nothing is loading and the selected tab's list is empty. Needed never counts as empty, so it
     * is never refreshed from here.
     */
    fun ensureLoaded(reason: String = "ensure_loaded") {
        val state = _uiState.value
        val feature = state.selectedFeature

        Log.d(
            "COMMUNITY_LOAD",
            "ensureLoaded($reason) feature=$feature posts=${state.posts.size} videos=${state.videos.size} offers=${state.offers.size} " +
                "announcements=${state.announcements.size} questions=${state.questions.size} isLoading=${state.isLoading} " +
                "isRefreshing=${_isRefreshing.value} error=${state.error}"
        )

        // Skips while a refresh or any page load is running, so repeated calls do not stack
        // refreshes.
        if (state.isLoading || _isRefreshing.value) return

        val needsLoad = when (feature) {
            FeedTabType.Feed -> state.posts.isEmpty()
            FeedTabType.Videos -> state.videos.isEmpty()
            FeedTabType.Offers -> state.offers.isEmpty()
            FeedTabType.Announcements -> state.announcements.isEmpty()
            FeedTabType.Questions -> state.questions.isEmpty()
            FeedTabType.Needed -> false
        }

        if (needsLoad) {
            Log.d("COMMUNITY_RECOVERY", "ensureLoaded($reason): empty -> refresh()")
            refresh()
        }
    }

    fun onScreenEntered() {
        Log.d("COMMUNITY_LOAD", "onScreenEntered")
        ensureLoaded("screen_entered")
    }

    /**
     * Maps a navigation key to a tab. Unknown keys, and "questions" without permission, fall back
     * to Feed. For example, "offers" while Feed is selected calls onFeatureSelected(Offers), which
     * loads offers if none are held.
     */
    fun setInitialSection(sectionKey: String) {
        val target: FeedTabType = when (sectionKey) {
            "questions" -> if (_uiState.value.canUseQuestions) FeedTabType.Questions else FeedTabType.Feed
            "needed" -> FeedTabType.Needed
            "offers" -> FeedTabType.Offers
            "videos" -> FeedTabType.Videos
            "announcements" -> FeedTabType.Announcements
            else -> FeedTabType.Feed
        }
        if (_uiState.value.selectedFeature != target) {
            onFeatureSelected(target)
        }
    }

    /**
     * Refuses Questions without permission and does nothing for the tab already shown. Otherwise
     * it clears both loading flags, copies the new tab's page and can-load-more values into
     * featurePage and featureCanLoadMore, and loads page 1 only if that tab holds nothing. Lists
     * already fetched therefore survive switching back and forth.
     */
    fun onFeatureSelected(feature: FeedTabType) {
        val current = _uiState.value
        val canUseQuestions = current.canUseQuestions

        // Questions stay locked until the user is allowed to use them
        if (feature == FeedTabType.Questions && !canUseQuestions) return

        if (current.selectedFeature == feature) return

        _uiState.update { state ->
            val selected = state.copy(selectedFeature = feature)
            state.copy(
                isLoading = false,
                isLoadingMore = false,
                featureCanLoadMore = canLoadMoreForSelectedFeature(selected),
                featurePage = pageForSelectedFeature(selected),
                selectedFeature = feature
            )
        }

        when (feature) {
            FeedTabType.Feed -> if (_uiState.value.posts.isEmpty()) loadPosts(true)
            FeedTabType.Videos -> if (_uiState.value.videos.isEmpty()) loadVideos(true)
            FeedTabType.Offers -> if (_uiState.value.offers.isEmpty()) loadOffers(true)
            FeedTabType.Announcements -> if (_uiState.value.announcements.isEmpty()) loadAnnouncements(true)
            FeedTabType.Questions -> if (_uiState.value.questions.isEmpty()) loadQuestions(true)
            FeedTabType.Needed -> Unit
        }
    }

    // Check if current selected feature can load more
    fun canLoadMoreForSelectedFeature(state: CommunityScreenState): Boolean {
        // Needed never pages. Each other tab's flag turns false once one of its pages comes back
        // empty.
        return when (state.selectedFeature) {
            FeedTabType.Feed        -> state.canLoadMore
            FeedTabType.Videos        -> state.videosCanLoadMore
            FeedTabType.Offers        -> state.offersCanLoadMore
            FeedTabType.Announcements -> state.announcementsCanLoadMore
            FeedTabType.Questions     -> state.questionsCanLoadMore
            FeedTabType.Needed        -> false
        }
    }

    /**
     * Returns the last page loaded for the selected tab, or 1 for Needed. Loaders request this
     * value plus one when appending.
     */
    fun pageForSelectedFeature(state: CommunityScreenState): Int {
        return when (state.selectedFeature) {
            FeedTabType.Feed        -> state.page
            FeedTabType.Videos        -> state.videosPage
            FeedTabType.Offers        -> state.offersPage
            FeedTabType.Announcements -> state.announcementsPage
            FeedTabType.Questions     -> state.questionsPage
            FeedTabType.Needed        -> 1
        }
    }

    /**
     * A refresh drives isLoading and a next-page load drives isLoadingMore. Either way, any stale
     * error is cleared both when loading starts and when it ends.
     */
    fun updateLoadingState(isRefresh: Boolean, isLoading: Boolean) {
        _uiState.update {
            if (isRefresh) {
                it.copy(isLoading = isLoading, error = null)
            } else {
                it.copy(isLoadingMore = isLoading, error = null)
            }
        }
    }

    /**
     * Refuses while any load is running, or when the selected tab has reported an empty last page.
     * Needed has nothing to page.
     */
    fun loadNextPage() {
        val state = _uiState.value
        if (state.isLoading || state.isLoadingMore || !canLoadMoreForSelectedFeature(state)) return

        when (state.selectedFeature) {
            FeedTabType.Feed -> loadPosts(false)
            FeedTabType.Videos -> loadVideos(false)
            FeedTabType.Offers -> loadOffers(false)
            FeedTabType.Questions -> loadQuestions(false)
            FeedTabType.Announcements -> loadAnnouncements(false)
            FeedTabType.Needed -> Unit
        }
    }

    /**
     * Reads the saved index and offset for a tab from keys such as "scroll_videos_index" and
     * "scroll_videos_offset". A tab never saved gives (0, 0). Values in SavedStateHandle survive
     * process recreation.
     */
    fun getScrollPosition(feature: FeedTabType): Pair<Int, Int> {
        val key = when (feature) {
            FeedTabType.Feed -> "scroll_feed"
            FeedTabType.Videos -> "scroll_videos"
            FeedTabType.Offers -> "scroll_offers"
            FeedTabType.Announcements -> "scroll_announcements"
            FeedTabType.Questions -> "scroll_questions"
            FeedTabType.Needed -> "scroll_needed"
        }
        val index = savedStateHandle.get<Int>(key + "_index") ?: 0
        val offset = savedStateHandle.get<Int>(key + "_offset") ?: 0
        return Pair(index, offset)
    }

    /**
     * Writes the pair that getScrollPosition reads back. Both methods must build the same key: the
     * tab's prefix plus "_index" or "_offset".
     */
    fun updateScrollPosition(feature: FeedTabType, index: Int, offset: Int) {
        val key = when (feature) {
            FeedTabType.Feed -> "scroll_feed"
            FeedTabType.Videos -> "scroll_videos"
            FeedTabType.Offers -> "scroll_offers"
            FeedTabType.Announcements -> "scroll_announcements"
            FeedTabType.Questions -> "scroll_questions"
            FeedTabType.Needed -> "scroll_needed"
        }
        savedStateHandle[key + "_index"] = index
        savedStateHandle[key + "_offset"] = offset
    }

// ─── Posts ─────────────────────────────────────────────────────────────────
    fun loadPosts(isRefresh: Boolean = false) {
        // Requests page 1 on refresh and page + 1 otherwise (page 3 held means page 4 is
        // requested), 10 per page, filtered by the selected county and area. getOrThrow turns a
        // failed Result into an exception, so it lands in handleFailure.
        viewModelScope.launch {
            // State is read once at coroutine start, so the page and filters used are the ones
            // held at that moment.
            val state = _uiState.value
            val nextPage = if (isRefresh) 1 else state.page + 1
            updateLoadingState(isRefresh, true)
            try {
                val newPosts = communityRepository.getCommunityPosts(
                    page = nextPage,
                    limit = 10,
                    county = state.selectedCounty,
                    area = state.selectedArea
                ).getOrThrow()
                // canLoadMore turns false as soon as a page comes back empty, which stops
                // loadNextPage for Feed.
                _uiState.update { current ->
                    current.copy(
                        posts = if (isRefresh) {
                            // A refreshed feed mixes in the offers already held, one after every
                            // fourth post. Appended pages are only added and deduplicated, not
                            // interleaved.
                            interleaveFeedOffers(newPosts, current.offers)
                        } else {
                            (current.posts + newPosts).distinctBy { it.id }
                        },
                        page = nextPage,
                        canLoadMore = newPosts.isNotEmpty()
                    )
                }
                // Loading is cleared here only on success; on failure, handleFailure clears both
                // loading flags instead.
                updateLoadingState(isRefresh, false)
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

// ─── Videos ─────────────────────────────────────────────────────────────────
    fun loadCategoryVideoContext(
        startPostId: String?,
        seedProductId: String?,
        categoryId: Long?,
        universeKey: String?,
        specializationId: Long?,
        fallbackVideoUrl: String? = null,
        fallbackThumbnailUrl: String? = null,
        fallbackIsProcessed: Boolean = true,
        fallbackTitle: String? = null
    ) {
        // Without a category, the starting post is built from the fallback values when a video URL
        // is given, otherwise fetched by id. The general video feed loads only if nothing is held
        // yet.
        if (categoryId == null) {
            if (startPostId != null) {
                if (!fallbackVideoUrl.isNullOrBlank()) {
                    injectFallbackVideoPost(
                        postId = startPostId,
                        productId = seedProductId,
                        categoryId = categoryId,
                        videoUrl = fallbackVideoUrl,
                        thumbnailUrl = fallbackThumbnailUrl,
                        isProcessed = fallbackIsProcessed,
                        title = fallbackTitle
                    )
                } else {
                    ensureVideoPostLoaded(startPostId)
                }
            }
            if (_uiState.value.videos.isEmpty()) {
                loadVideos(isRefresh = true)
            }
            return
        }
        // With a category, its videos replace the whole list as a single page. videosCanLoadMore
        // is set false, so loadNextPage will not append general pages to it.
        viewModelScope.launch {
            updateLoadingState(true, true)
            try {
                // getCategoryVideos returns the list itself, with no Result to unwrap. Any
                // exception it throws goes to handleFailure.
                val categoryVideos = communityRepository.getCategoryVideos(
                    seedProductId = seedProductId,
                    universeKey = universeKey,
                    categoryId = categoryId,
                    specializationId = specializationId
                )
                _uiState.update { state ->
                    state.copy(
                        videos = categoryVideos,
                        videosPage = 1,
                        videosCanLoadMore = false,
                        currentVideosSeedCategoryId = categoryId
                    )
                }
                updateLoadingState(true, false)
            } catch (e: Exception) {
                handleFailure(e)
            }

            // Make sure the starting video is part of the feed
            if (startPostId != null && _uiState.value.videos.none { it.id == startPostId }) {
                if (!fallbackVideoUrl.isNullOrBlank()) {
                    injectFallbackVideoPost(
                        postId = startPostId,
                        productId = seedProductId,
                        categoryId = categoryId,
                        videoUrl = fallbackVideoUrl,
                        thumbnailUrl = fallbackThumbnailUrl,
                        isProcessed = fallbackIsProcessed,
                        title = fallbackTitle
                    )
                } else {
                    ensureVideoPostLoaded(startPostId)
                }
            }
        }
    }

// ─── Offers ─────────────────────────────────────────────────────────────────
    fun interleaveFeedOffers(
        posts: List<CommunityPost>,
        offers: List<CommunityPost>
    ): List<CommunityPost> {
        // When one side is empty, the other list is returned as it is, without the deduplication
        // below.
        if (posts.isEmpty()) return offers
        if (offers.isEmpty()) return posts

        val interleavedFeed = mutableListOf<CommunityPost>()
        var feedPos = 0
        var offerPos = 0

        // Example: 9 posts and 3 offers give p1 p2 p3 p4 o1 p5 p6 p7 p8 o2 p9. The leftover o3 is
        // then appended by the loop below.
        for (post in posts) {
            feedPos++
            interleavedFeed.add(post)

            if (feedPos % 4 == 0 && offerPos < offers.size) {
                interleavedFeed.add(offers[offerPos++])
            }
        }

        // Offers left over after the last post go at the end, so none is lost.
        while (offerPos < offers.size) {
            interleavedFeed.add(offers[offerPos++])
        }

        // Keeps only the first item with each id, in interleaved order, so an offer that also
        // appears as a post keeps whichever came first.
        val seen = HashSet<String>()
        val deduplicated = mutableListOf<CommunityPost>()
        for (post in interleavedFeed) {
            if (seen.add(post.id)) deduplicated.add(post)
        }

        return deduplicated
    }

    /**
     * Offers pass null county and area and ask for post type "offer". On refresh they replace the
     * list; otherwise they are appended without repeated ids. The feed only picks them up at its
     * next refresh, through interleaveFeedOffers.
     */
    fun loadOffers(isRefresh: Boolean = false) {
        viewModelScope.launch {
            val nextPage = if (isRefresh) 1 else _uiState.value.offersPage + 1
            updateLoadingState(isRefresh, true)
            try {
                val newOffers = communityRepository.getCommunityPosts(nextPage, 10, null, null, "offer").getOrThrow()
                _uiState.update { state ->
                    state.copy(
                        offers = if (isRefresh) newOffers else (state.offers + newOffers).distinctBy { it.id },
                        offersPage = nextPage,
                        offersCanLoadMore = newOffers.isNotEmpty()
                    )
                }
                updateLoadingState(isRefresh, false)
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

    /**
     * Follows the same paging rules as loadOffers, with post type "announcement".
     */
    fun loadAnnouncements(isRefresh: Boolean = false) {
        viewModelScope.launch {
            val nextPage = if (isRefresh) 1 else _uiState.value.announcementsPage + 1
            updateLoadingState(isRefresh, true)
            try {
                val newAnnouncements = communityRepository.getCommunityPosts(nextPage, 10, null, null, "announcement").getOrThrow()
                _uiState.update { state ->
                    state.copy(
                        announcements = if (isRefresh) {
                            newAnnouncements
                        } else {
                            (state.announcements + newAnnouncements).distinctBy { it.id }
                        },
                        announcementsPage = nextPage,
                        announcementsCanLoadMore = newAnnouncements.isNotEmpty()
                    )
                }
                updateLoadingState(isRefresh, false)
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

    /**
     * Videos come from their own repository call, 10 per page, with the same replace-or-append
     * rules. A refresh replaces any category list and any injected fallback post.
     */
    fun loadVideos(isRefresh: Boolean = false) {
        viewModelScope.launch {
            val nextPage = if (isRefresh) 1 else _uiState.value.videosPage + 1
            updateLoadingState(isRefresh, true)
            try {
                val newVideos = communityRepository.getVideos(nextPage, 10).getOrThrow()
                _uiState.update { state ->
                    state.copy(
                        videos = if (isRefresh) newVideos else (state.videos + newVideos).distinctBy { it.id },
                        videosPage = nextPage,
                        videosCanLoadMore = newVideos.isNotEmpty()
                    )
                }
                updateLoadingState(isRefresh, false)
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

// ─── Questions ─────────────────────────────────────────────────────────────
    fun loadQuestions(isRefresh: Boolean = false) {
        // Follows the same paging rules as loadOffers, with post type "question".
        viewModelScope.launch {
            val nextPage = if (isRefresh) 1 else _uiState.value.questionsPage + 1
            updateLoadingState(isRefresh, true)
            try {
                val newQuestions = communityRepository.getCommunityPosts(nextPage, 10, null, null, "question").getOrThrow()
                _uiState.update { state ->
                    state.copy(
                        questions = if (isRefresh) newQuestions else (state.questions + newQuestions).distinctBy { it.id },
                        questionsPage = nextPage,
                        questionsCanLoadMore = newQuestions.isNotEmpty()
                    )
                }
                updateLoadingState(isRefresh, false)
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

    /**
     * currentUserId is set only by a successful checkAuth, so before that no request is sent. The
     * toggle's result is not applied to the state; only a failure is shown.
     */
    fun toggleQuestionSolved(post: CommunityPost) {
        val currentUserId = _uiState.value.currentUserId
        // Only the author of a question may mark it solved
        if (currentUserId != null && post.author.id == currentUserId) {
            viewModelScope.launch {
                runCatching { communityRepository.toggleSolved(post.id).getOrThrow() }
                    .onFailure { handleFailure(it) }
            }
        }
    }

    /**
     * Trims the id and ignores it if blank or already held. Otherwise it fetches the post and puts
     * it first in videos; a null post is ignored.
     */
    fun ensureVideoPostLoaded(postId: String) {
        val targetId = postId.trim()
        if (targetId.isBlank()) return

        val currentVideos = _uiState.value.videos
        if (currentVideos.any { it.id == targetId }) return

        viewModelScope.launch {
            runCatching { communityRepository.getPost(targetId).getOrThrow() }
                .onSuccess { post ->
                    if (post != null) {
                        _uiState.update { state ->
                            state.copy(videos = (listOf(post) + state.videos).distinctBy { it.id })
                        }
                    }
                }
                .onFailure { handleFailure(it) }
        }
    }

    // ─── Interactions ──────────────────────────────────────────────────────────

    fun toggleLike(postId: String) {
        // The work runs in CommunityActionCoroutine.execute, which is given this view model, the
        // post id and the selector 2.
        viewModelScope.launch { CommunityActionCoroutine(this@CommunityViewModel, postId, 2).execute() }
    }

    fun toggleFollow(userId: String) {
        // Same hand-off as toggleLike, with the user id and selector 1.
        viewModelScope.launch { CommunityActionCoroutine(this@CommunityViewModel, userId, 1).execute() }
    }

    /**
     * After the server confirms, the post is removed by id from posts and videos only. The offers,
     * announcements and questions lists are left as they are.
     */
    fun onDeletePost(post: CommunityPost) {
        viewModelScope.launch {
            runCatching { communityRepository.deletePost(post.id).getOrThrow() }
                .onSuccess {
                    _uiState.update { state ->
                        state.copy(
                            posts = state.posts.filter { it.id != post.id },
                            videos = state.videos.filter { it.id != post.id }
                        )
                    }
                }
                .onFailure { handleFailure(it) }
        }
    }

    /**
     * checkAuth's result is discarded. Its effects are the prompt or ban error it shows and the
     * currentUserId it stores on success.
     */
    fun requireLoginForComments() {
        viewModelScope.launch {
            checkAuth("Sign in to comment", "Sign in to join the conversation.")
        }
    }

    fun requireLoginForJoin() {
        viewModelScope.launch {
            checkAuth("Sign in to join", "Sign in to join the community.")
        }
    }

    /**
     * The message stays set until the UI calls this after showing it.
     */
    fun consumeActionMessage() {
        _uiState.update { it.copy(actionMessage = null) }
    }

    fun consumeError() {
        _uiState.update { it.copy(error = null) }
    }

    // ─── Reporting & Blocking ──────────────────────────────────────────────────

    fun onOpenReportDialog(post: CommunityPost) {
        viewModelScope.launch {
            _uiState.update { it.copy(postToReport = post, isReportDialogVisible = true) }
        }
    }

    fun onDismissReportDialog() {
        _uiState.update { it.copy(isReportDialogVisible = false, postToReport = null) }
    }

    /**
     * postToReport is read before onDismissReportDialog clears it. With no post held, nothing is
     * sent. Only a failure is shown.
     */
    fun onSubmitReport(reason: String) {
        val post = _uiState.value.postToReport ?: return
        onDismissReportDialog()
        viewModelScope.launch {
            runCatching { communityRepository.reportContent("post", post.id, reason).getOrThrow() }
                .onFailure { handleFailure(it) }
        }
    }

    fun onOpenBlockDialog(user: CommunityUser) {
        viewModelScope.launch {
            _uiState.update { it.copy(userToBlock = user, isBlockDialogVisible = true) }
        }
    }

    fun onDismissBlockDialog() {
        _uiState.update { it.copy(isBlockDialogVisible = false, showBlockOptions = false) }
    }

    /**
     * userToBlock is read first; dismissing resets only the dialog flags. blockMarketplace is
     * passed straight to toggleBlockUser, and only a failure is shown.
     */
    fun onConfirmBlock(blockMarketplace: Boolean) {
        val user = _uiState.value.userToBlock ?: return
        onDismissBlockDialog()
        viewModelScope.launch {
            runCatching { communityRepository.toggleBlockUser(user.id, blockMarketplace).getOrThrow() }
                .onFailure { handleFailure(it) }
        }
    }

    // ─── Comments ──────────────────────────────────────────────────────────────

    fun onOpenComments(post: CommunityPost) {
        // Replaces the whole thread state with a fresh one for this post. Comments, replies and
        // reply mode from a previous post are gone before the load starts.
        _uiState.update {
            it.copy(
                commentsState = CommentThreadState(postId = post.id, isLoading = true),
                postForComments = post
            )
        }
        viewModelScope.launch {
            runCatching { communityRepository.getComments(post.id).getOrThrow() }
                .onSuccess { comments ->
                    _uiState.update { state ->
                        state.copy(commentsState = state.commentsState.copy(comments = comments, isLoading = false))
                    }
                }
                // The thread's loading ends too, with the feed's message for the failure.
                .onFailure { handleFailure(it); _uiState.update { s -> s.copy(commentsState = s.commentsState.copy(isLoading = false, errorMessage = s.error)) } }
        }
    }

    /**
     * Resets to an empty thread. The realtime vote listener ignores events while no comments are
     * held.
     */
    fun onDismissComments() {
        _uiState.update { it.copy(commentsState = CommentThreadState(), postForComments = null) }
    }

    /**
     * The created comment is appended at the end only after the server answers; nothing is shown
     * before that.
     */
    fun addComment(postId: String, text: String) {
        viewModelScope.launch {
            runCatching { communityRepository.createComment(postId, text).getOrThrow() }
                .onSuccess { comment ->
                    _uiState.update { state ->
                        state.copy(
                            commentsState = state.commentsState.copy(
                                comments = state.commentsState.comments + comment
                            )
                        )
                    }
                }
                .onFailure { handleFailure(it) }
        }
    }

    /**
     * Drops the failed copy by id, then sends its text again. The new comment comes back from the
     * server and goes to the end.
     */
    fun retrySendComment(comment: CommunityComment) {
        _uiState.update { state ->
            val remaining = state.commentsState.comments.filter { it.id != comment.id }
            state.copy(commentsState = state.commentsState.copy(comments = remaining))
        }
        addComment(comment.postId, comment.text)
    }

    fun toggleCommentLike(commentId: String) {
        // Same hand-off as toggleLike, with the comment id and selector 0.
        viewModelScope.launch { CommunityActionCoroutine(this@CommunityViewModel, commentId, 0).execute() }
    }

    /**
     * The state is not changed here. Vote totals in the sheet change when the realtime listener in
     * init reports them.
     */
    fun onToggleCommentVote(commentId: String, voteType: Int) {
        viewModelScope.launch {
            runCatching { communityRepository.toggleCommentVote(commentId, voteType).getOrThrow() }
                .onFailure { handleFailure(it) }
        }
    }

    /**
     * The comment leaves the sheet at once (hideComment); a refused delete (failure or false) puts it back in its
     * place (commentFailed).
     */
    fun deleteComment(commentId: String) {
        val state = _uiState.value.commentsState
        val index = state.comments.indexOfFirst { it.id == commentId }
        if (index < 0) return
        // The index and the comment are kept for a restore. state.postId is captured too, so the
        // restore is skipped if another thread has been opened in the meantime.
        val removed = state.comments[index]
        hideComment(commentId)
        viewModelScope.launch {
            // check turns a false answer into an IllegalStateException, so a refused delete takes
            // the same restore path as a failed request. The restore inserts at min(index, size):
            // a comment removed from position 5, with the list since shrunk to 3, goes back at 3,
            // the end.
            runCatching { check(communityRepository.deleteComment(commentId).getOrThrow()) { "Could not delete comment" } }
                .onFailure { error ->
                    commentFailed(state.postId, error) { comments -> comments.toMutableList().apply { add(minOf(index, size), removed) } }
                }
        }
    }

    /**
     * The sheet shows the new text at once and the server's copy once it answers; a failed edit
     * puts the comment back as it was (commentFailed).
     */
    fun editComment(commentId: String, text: String) {
        val state = _uiState.value.commentsState
        val previous = state.comments.firstOrNull { it.id == commentId } ?: return
        // The edit is shown at once: only the text of the matching comment changes in the sheet.
        _uiState.update { s -> s.copy(commentsState = s.commentsState.copy(comments = s.commentsState.comments.map { if (it.id == commentId) it.copy(text = text) else it })) }
        viewModelScope.launch {
            // On success, the server's copy replaces the entry with its id, bringing any fields
            // the server changed. On failure, the copy saved as previous is put back.
            runCatching { communityRepository.updateComment(commentId, text).getOrThrow() }
                .onSuccess { updated ->
                    _uiState.update { s ->
                        s.copy(commentsState = s.commentsState.copy(comments = s.commentsState.comments.map { if (it.id == updated.id) updated else it }))
                    }
                }
                .onFailure { error -> commentFailed(state.postId, error) { comments -> comments.map { if (it.id == commentId) previous else it } } }
        }
    }

    /**
     * The feed's message for the failure, also shown in the sheet; [undo] is applied to the sheet's
     * comments only while the thread of [postId] is still the one open.
     */
    private fun commentFailed(postId: String?, error: Throwable, undo: (List<CommunityComment>) -> List<CommunityComment> = { it }) {
        // Runs first, so s.error below already holds the translated message.
        handleFailure(error)
        // postId is compared with the thread open now. If that thread has been closed (postId
        // null) or switched, its comments are left untouched.
        _uiState.update { s ->
            if (s.commentsState.postId != postId) s
            else s.copy(commentsState = s.commentsState.copy(comments = undo(s.commentsState.comments), errorMessage = s.error))
        }
    }

    /**
     * A comment is reported for the report dialog's first reason, "Spam": the dialog's state
     * (postToReport) holds a post only. As with a post, only a failure is shown.
     */
    fun reportComment(commentId: String) {
        // The thread id is captured now, so the failure message only reaches the sheet if this
        // thread is still open.
        val postId = _uiState.value.commentsState.postId
        viewModelScope.launch {
            runCatching { communityRepository.reportContent("comment", commentId, "Spam").getOrThrow() }
                .onFailure { commentFailed(postId, it) }
        }
    }

    /** Hides the comment from this user's sheet only; nothing is sent, and reopening the thread shows it again. */
    fun hideComment(commentId: String) {
        _uiState.update { state ->
            state.copy(commentsState = state.commentsState.copy(comments = state.commentsState.comments.filter { it.id != commentId }))
        }
    }

    // ─── Replies ───────────────────────────────────────────────────────────────

    fun onStartReply(commentId: String) {
        // Puts the sheet in reply mode for the given comment.
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    commentsState = state.commentsState.copy(isReplying = true, replyToCommentId = commentId)
                )
            }
        }
    }

    /**
     * Only reply.commentId is stored, so a reply to a reply is sent under the parent comment and
     * the thread stays one level deep.
     */
    fun onStartReplyToReply(reply: CommunityReply) {
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    commentsState = state.commentsState.copy(isReplying = true, replyToCommentId = reply.commentId)
                )
            }
        }
    }

    /**
     * Leaves reply mode and clears every target field.
     */
    fun onCancelReply() {
        _uiState.update { state ->
            state.copy(
                commentsState = state.commentsState.copy(
                    isReplying = false,
                    replyToCommentId = null,
                    replyTargetName = null
                )
            )
        }
    }

    /**
     * Fetches one comment's replies and merges them into the single replies list for the whole
     * sheet. distinctBy keeps entries already held, so calling again adds only new ids; nothing is
     * ever hidden here.
     */
    fun onToggleReplies(commentId: String) {
        viewModelScope.launch {
            runCatching { communityRepository.getCommentReplies(commentId).getOrThrow() }
                .onSuccess { replies ->
                    _uiState.update { state ->
                        state.copy(
                            commentsState = state.commentsState.copy(
                                replies = (state.commentsState.replies + replies).distinctBy { it.id }
                            )
                        )
                    }
                }
                .onFailure { handleFailure(it) }
        }
    }

    /**
     * As with addComment, the server's reply is appended only after the request succeeds.
     * isReplying is left as it is.
     */
    fun addReply(commentId: String, text: String) {
        viewModelScope.launch {
            runCatching { communityRepository.createReply(commentId, text).getOrThrow() }
                .onSuccess { reply ->
                    _uiState.update { state ->
                        state.copy(
                            commentsState = state.commentsState.copy(
                                replies = state.commentsState.replies + reply
                            )
                        )
                    }
                }
                .onFailure { handleFailure(it) }
        }
    }

    /**
     * Works like retrySendComment for replies: the failed copy is removed by id, and its text is
     * sent again under its comment.
     */
    fun retrySendReply(reply: CommunityReply) {
        _uiState.update { state ->
            val remaining = state.commentsState.replies.filter { it.id != reply.id }
            state.copy(commentsState = state.commentsState.copy(replies = remaining))
        }
        viewModelScope.launch {
            runCatching { communityRepository.createReply(reply.commentId, reply.text).getOrThrow() }
                .onSuccess { sent ->
                    _uiState.update { state ->
                        state.copy(
                            commentsState = state.commentsState.copy(
                                replies = state.commentsState.replies + sent
                            )
                        )
                    }
                }
                .onFailure { handleFailure(it) }
        }
    }

    fun toggleReplyLike(replyId: String) {
        // Same hand-off as toggleLike, with the reply id and selector 3.
        viewModelScope.launch { CommunityActionCoroutine(this@CommunityViewModel, replyId, 3).execute() }
    }

    /**
     * userRepository must be a UserRepositoryImpl for this cast to succeed. Only the first
     * identity value is taken. The order matters: a community ban stops first with an error in the
     * state, then a signed-in but unverified user gets the verify prompt, and only a verified user
     * passes and has currentUserId stored. No identity at all gets the caller's title and
     * subtitle.
     */
    suspend fun checkAuth(title: String, subtitle: String): Boolean {
        val userIdentity = (userRepository as UserRepositoryImpl).identityFlow.first()

        // Check Status (Bans)
        if (userIdentity?.status?.isCommunityBanned == true) {
            _uiState.update {
                it.copy(
                    error = "Your account is temporarily restricted from community interactions due to a policy violation."
                )
            }
            return false
        }

        if (userIdentity?.user?.id != null && !userIdentity.user.isEmailVerified) {
            _showAuthPrompt.emit(
                Pair(
                    "Verify your email",
                    "Confirm your email before joining community actions."
                )
            )
            return false
        }

        if (userIdentity?.user?.id != null) {
            _uiState.update { it.copy(currentUserId = userIdentity.user.id) }
            return true
        } else {
            _showAuthPrompt.emit(Pair(title, subtitle))
            return false
        }
    }

    // Builds a placeholder video post from the values passed in
    fun createFallbackVideoPost(
        postId: String,
        productId: String?,
        categoryId: Long?,
        videoUrl: String,
        thumbnailUrl: String?,
        isProcessed: Boolean,
        title: String?
    ) = CommunityPost(
        id = postId,
        text = title,
        mediaUrls = listOfNotNull(videoUrl),
        mediaType = "video",
        postType = "offer",
        createdAt = System.currentTimeMillis() / 1000,
        author = CommunityUser("", "Seller"),
        likesCount = 0L,
        likedByMe = false,
        commentsCount = 0L,
        processedVideoUrl = videoUrl,
        thumbnailUrl = thumbnailUrl,
        communityId = "public",
        extraData = buildJsonObject {
            // extraData gets product_id, category_id and product_title only when a value is
            // present and, for strings, not blank. For example, productId "" and categoryId 7 give
            // only category_id 7.
            productId?.takeIf { it.isNotBlank() }?.let { put("product_id", JsonPrimitive(it)) }
            categoryId?.let { put("category_id", JsonPrimitive(it)) }
            title?.takeIf { it.isNotBlank() }?.let { put("product_title", JsonPrimitive(it)) }
        },
        isProcessed = isProcessed
    )

    /**
     * Puts a post built from the passed values at the front of videos. distinctBy keeps the first
     * occurrence, so it replaces any held video with the same id. It also clears the loading flags
     * and error, adds the product id to seedProductIds and records the category.
     */
    private fun injectFallbackVideoPost(
        postId: String,
        productId: String?,
        categoryId: Long?,
        videoUrl: String,
        thumbnailUrl: String?,
        isProcessed: Boolean,
        title: String?
    ) {
        val fallbackPost = createFallbackVideoPost(
            postId = postId,
            productId = productId,
            categoryId = categoryId,
            videoUrl = videoUrl,
            thumbnailUrl = thumbnailUrl,
            isProcessed = isProcessed,
            title = title
        )
        _uiState.update { state ->
            val merged = (listOf(fallbackPost) + state.videos).distinctBy { it.id }
            state.copy(
                videos = merged,
                isLoading = false,
                isLoadingMore = false,
                error = null,
                seedProductIds = state.seedProductIds + listOfNotNull(productId),
                currentVideosSeedCategoryId = categoryId
            )
        }
    }

    /**
     * Maps the exception message to one of four texts. The checks run in order and the first match
     * wins, so "Network error: timeout" gives the network text. A null message counts as empty and
     * gives the generic text. Both loading flags are cleared, ending any spinner.
     */
    fun handleFailure(error: Throwable) {
        val msg = error.message.orEmpty()

        val userFriendlyError = when {
            msg.contains("Unable to resolve host", ignoreCase = true) ||
                    msg.contains("ConnectException", ignoreCase = true) ||
                    msg.contains("Network error", ignoreCase = true) ->
                "Network error. Please check your internet connection."

            msg.contains("timeout", ignoreCase = true) ->
                "Connection timed out. Please try again."

            // Both checks are plain case-insensitive substring matches on the message.
            msg.contains("42703", ignoreCase = true) ||
                    msg.contains("column", ignoreCase = true) ->
                "App update required to view this content."

            else -> "Something went wrong. Please try again later."
        }

        _uiState.update { it.copy(isLoading = false, isLoadingMore = false, error = userFriendlyError) }
    }

}

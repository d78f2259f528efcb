/*
 * Routes each value from a flow into CommunityViewModel's UI state, using the integer kind fixed
 * when the collector is built. The scroll kinds unpack an index and offset pair and pass them to
 * updateScrollPosition with their tab. The followed-user kind writes the user's id into both the
 * top-level state and the post details state, and may start a refresh. Every remaining kind is
 * read as a UserStatus that resets the role flags, the selected tab and the paging fields in one
 * update. observeScrollPositions passes these kind constants in from snapshotFlow.
 */
package app.community.presentation

import app.authentication.isOperator
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.community.presentation.CommunityViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * These values must stay distinct. If two were equal, the outer branch of the nested when would
 * take both, and the inner one would never run. A value outside 0 to 5 reaches the UserStatus
 * branch.
 */
internal const val STATE_COLLECTOR_KIND_FEED_SCROLL = 0
internal const val STATE_COLLECTOR_KIND_OFFERS_SCROLL = 1
internal const val STATE_COLLECTOR_KIND_ANNOUNCEMENTS_SCROLL = 2
internal const val STATE_COLLECTOR_KIND_QUESTIONS_SCROLL = 3
internal const val STATE_COLLECTOR_KIND_VIDEOS_SCROLL = 4
internal const val STATE_COLLECTOR_KIND_FOLLOWED_USER = 5

// Feeds scroll positions and user updates into CommunityViewModel's UI state; [kind] picks the handler.
// Any kind not listed above is handled as a UserStatus update.
class CommunityStateCollector(
    private val viewModel: CommunityViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * The value type must match kind: a Pair<Int, Int> of first visible index and offset for the
     * scroll kinds, ZalrotorUser? for the followed user, and UserStatus for anything else. A value of
     * the wrong class throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        // Each nested level tests one constant and hands every other kind down to the next level,
        // so this works like one flat when over the six kinds plus a default.
        when (kind) {
            STATE_COLLECTOR_KIND_FEED_SCROLL -> {
                @Suppress("UNCHECKED_CAST")
                val (index, offset) = value as Pair<Int, Int>
                // For example, Pair(12, 340) records item 12 as the first visible item, scrolled
                // by 340, for FeedTab.
                viewModel.updateScrollPosition(FeedTab, index, offset)
            }
            else -> {
                when (kind) {
                    STATE_COLLECTOR_KIND_OFFERS_SCROLL -> {
                        @Suppress("UNCHECKED_CAST")
                        val (index, offset) = value as Pair<Int, Int>
                        viewModel.updateScrollPosition(OffersTab, index, offset)
                    }
                    else -> {
                        when (kind) {
                            STATE_COLLECTOR_KIND_ANNOUNCEMENTS_SCROLL -> {
                                @Suppress("UNCHECKED_CAST")
                                val (index, offset) = value as Pair<Int, Int>
                                viewModel.updateScrollPosition(
                                    AnnouncementsTab,
                                    index,
                                    offset,
                                )
                            }
                            else -> {
                                when (kind) {
                                    STATE_COLLECTOR_KIND_QUESTIONS_SCROLL -> {
                                        @Suppress("UNCHECKED_CAST")
                                        val (index, offset) = value as Pair<Int, Int>
                                        viewModel.updateScrollPosition(QuestionsTab, index, offset)
                                    }
                                    else -> {
                                        when (kind) {
                                            STATE_COLLECTOR_KIND_VIDEOS_SCROLL -> {
                                                @Suppress("UNCHECKED_CAST")
                                                val (index, offset) = value as Pair<Int, Int>
                                                viewModel.updateScrollPosition(VideosTab, index, offset)
                                            }
                                            else -> {
                                                when (kind) {
                                                    STATE_COLLECTOR_KIND_FOLLOWED_USER -> {
                                                        // The cast is to a nullable type, so a null emission
                                                        // is accepted and clears followedUserId in both
                                                        // places instead of throwing.
                                                        val user = value as ZalrotorUser?
                                                        viewModel._uiState.update { it.copy(followedUserId = user?.id, postDetailsState = it.postDetailsState.copy(followedUserId = user?.id)) }
                                                        // Once a user is present and the feed is still empty, refresh so posts can load.
                                                        if (user != null && viewModel._uiState.value.posts.isEmpty()) {
                                                            // The emptiness check reads _uiState after the
                                                            // update above, so it sees the id that was just
                                                            // written. It runs on every non-null emission while
                                                            // posts stays empty, so refresh can be called more
                                                            // than once.
                                                            viewModel.refresh()
                                                        }
                                                    }

                                                    else -> {
                                                        // This cast is to a non-null type, so a null value
                                                        // or any other class throws here.
                                                        val user = value as UserStatus
                                                        // MutableStateFlow.update may run this lambda more
                                                        // than once if another writer changes the state at
                                                        // the same time. The lambda therefore only derives a
                                                        // new state from its argument.
                                                        viewModel._uiState.update { state ->
                                                            var nextState = state
                                                            // Only operators can see Questions; anyone else falls back to the feed.
                                                            if (!isOperator(user) && nextState.selectedFeature == QuestionsTab) {
                                                                // The fallback is applied before canLoadMore and
                                                                // page are computed, so those fields follow the tab
                                                                // the user ends up on. For example, a non-operator
                                                                // on QuestionsTab gets FeedTab, and then the paging
                                                                // values for FeedTab.
                                                                nextState = nextState.copy(selectedFeature = FeedTab)
                                                            }

                                                            nextState.copy(
                                                                isTechnician = user.isTechnician(),
                                                                isMechanic = user.isMechanic(),
                                                                isSeller = user.isSeller(),
                                                                isOperator = isOperator(user),
                                                                canLoadMore = viewModel.canLoadMoreForSelectedFeature(nextState),
                                                                page = viewModel.pageForSelectedFeature(nextState),
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

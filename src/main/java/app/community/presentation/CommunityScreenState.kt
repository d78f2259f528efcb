/*
 * Holds one immutable snapshot of the community screen's state: the post lists for each section,
 * loading and error flags, paging counters, the comment thread and dialog targets, and the current
 * user's role flags.
 */
package app.community.presentation

import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.CommunityUser

/**
 * Every field is a val, so a change means building a new snapshot, typically with copy(), which
 * equals can compare to the previous one. Only isCommunityBanned has a default, so every other
 * field must be passed at construction. Each section keeps its own page number paired with a
 * can-load-more flag, for example videosPage with videosCanLoadMore, next to the general page and
 * canLoadMore. The report and block dialogs each pair a nullable target with a visibility flag.
 */
data class CommunityScreenState(
    val posts: List<CommunityPost>,
    val videos: List<CommunityPost>,
    val announcements: List<CommunityPost>,
    val questions: List<CommunityPost>,
    val offers: List<CommunityPost>,

    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val error: String?,

    val selectedCounty: String?,
    val selectedArea: String?,
    val canLoadMore: Boolean,
    val page: Int,

    val feedPage: Int,
    val feedCanLoadMore: Boolean,
    val feedOfferPage: Int,
    val feedOffersCanLoadMore: Boolean,
    val videosPage: Int,
    val videosCanLoadMore: Boolean,
    val questionsPage: Int,
    val questionsCanLoadMore: Boolean,
    val offersPage: Int,
    val offersCanLoadMore: Boolean,
    val announcementsPage: Int,
    val announcementsCanLoadMore: Boolean,

    val commentsState: CommentThreadState,
    val postForComments: CommunityPost?,
    val currentUserId: String?,

    val selectedFeature: CommunityTab,
    val selectedCommunity: CommunityOption,

    val isCommunitySheetOpen: Boolean,
    val isCommunityBanned: Boolean = false,

    val postToReport: CommunityPost?,
    val isReportDialogVisible: Boolean,
    val actionMessage: String?,

    val userToBlock: CommunityUser?,
    val isBlockDialogVisible: Boolean,

    val isTechnician: Boolean,
    val isMechanic: Boolean,
    val isSeller: Boolean,
    val canUseQuestions: Boolean,

    val relatedVideoProductIds: Set<Long>,
    val activeVideoCategoryId: Long?
)

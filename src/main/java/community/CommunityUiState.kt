package community

import app.community.presentation.CommentThreadState
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.CommunityUser
import com.zalrotor.app.community.presentation.Community

/**
 * The community screen's state as CommunityViewModel keeps it: one list, page and canLoadMore flag
 * per feed tab (featurePage and featureCanLoadMore copy the selected tab's), the open comment
 * thread, and the report and block dialogs.
 */
data class CommunityUiState(
    val posts: List<CommunityPost> = emptyList(),
    val videos: List<CommunityPost> = emptyList(),
    val announcements: List<CommunityPost> = emptyList(),
    val questions: List<CommunityPost> = emptyList(),
    val offers: List<CommunityPost> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: String? = null,
    val selectedCounty: String? = null,
    val selectedArea: String? = null,
    val featureCanLoadMore: Boolean = true,
    val featurePage: Int = 1,
    val page: Int = 1,
    val canLoadMore: Boolean = true,
    val neededPage: Int = 1,
    val neededCanLoadMore: Boolean = true,
    val videosPage: Int = 1,
    val videosCanLoadMore: Boolean = true,
    val questionsPage: Int = 1,
    val questionsCanLoadMore: Boolean = true,
    val offersPage: Int = 1,
    val offersCanLoadMore: Boolean = true,
    val announcementsPage: Int = 1,
    val announcementsCanLoadMore: Boolean = true,
    val commentsState: CommentThreadState = CommentThreadState(),
    val commentsPost: CommunityPost? = null,
    val currentUserId: String? = null,
    val selectedFeature: FeedTabType = FeedTabType.ForYou,
    val selectedCommunity: Community,
    val isCommunitySheetOpen: Boolean = false,
    val canUseQuestions: Boolean = false,
    val postToReport: CommunityPost? = null,
    val showReportDialog: Boolean = false,
    val actionMessage: String? = null,
    val userToBlock: CommunityUser? = null,
    val showBlockDialog: Boolean = false,
    val showBlockOptions: Boolean = false,
    val seedProductIds: Set<String> = emptySet(),
    val currentVideosSeedCategoryId: Long? = null,
)

/** The community feed's tabs. */
enum class FeedTabType { ForYou, Needed, Offers, Videos, Announcements, Questions }

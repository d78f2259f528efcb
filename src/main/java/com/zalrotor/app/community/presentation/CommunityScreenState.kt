/*
 * Holds one immutable snapshot of everything the community screen shows: post lists by kind,
 * loading and error flags, paging counters, the open comment thread, and report and block dialog
 * state. Its defaults form the starting state: empty lists, no error, no location filter, the Feed
 * feature, and the "public" community.
 */
package com.zalrotor.app.community.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public

import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.CommunityUser
import app.community.presentation.CommentThreadState

/**
 * Paging is kept in separate page and can-load-more pairs, each starting at page 1 with loading
 * allowed. Because this is a data class, a change is made with copy, so copy(videosPage = 2)
 * leaves page, offersPage and every other counter unchanged.
 */
data class CommunityScreenState(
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
    val canLoadMore: Boolean = true,
    val page: Int = 1,
    val featurePage: Int = 1,
    val featureCanLoadMore: Boolean = true,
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
    val postForComments: CommunityPost? = null,
    val currentUserId: String? = null,
    val selectedFeature: CommunityFeature = CommunityFeature.Feed,
    val selectedCommunity: Community = Community(
        "public",
        "Public",
        Icons.Default.Public,
        "Connect with everyone",
        true
    ),
    val isCommunitySheetOpen: Boolean = false,
    val postToReport: CommunityPost? = null,
    val isReportDialogVisible: Boolean = false,
    val actionMessage: String? = null,
    val userToBlock: CommunityUser? = null,
    val isBlockDialogVisible: Boolean = false,
    val showBlockOptions: Boolean = false,
    val canUseQuestions: Boolean = false,
    val seedProductIds: Set<String> = emptySet(),
    val currentVideosSeedCategoryId: Long? = null,
)

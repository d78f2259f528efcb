/*
 * Holds the immutable state of the post-creation screen: draft text and media, upload progress
 * keyed by string, progress flags, permission flags and promoted product details. It is changed by
 * copying it, as CreatePostAuthCheck does for the permission fields.
 */
package app.community.presentation

import android.net.Uri
import app.category.OfferIcon
import com.zalrotor.app.databaseRepositories.product_repository.OfferUsageStats

/**
 * No field has a default, so every construction must supply all of them.
 */
data class CreatePostState(
    val text: String,
    val announcementTitle: String,
    val selectedMediaUris: List<Uri>,
    val uploadProgress: Map<String, Int>,
    val isUploading: Boolean,
    val isPosting: Boolean,
    val error: String?,
    val postCreatedSuccessfully: Boolean,
    val selectedCounty: String?,
    val selectedArea: String?,
    val mediaType: String,
    val isQuestion: Boolean,
    val isAnnouncement: Boolean,
    val isCompressing: Boolean,
    val uploadedUrls: List<String>,
    val communityId: String,
    val productIdToPromote: String?,
    val canUploadVideo: Boolean,
    val showVideoUpgradeDialog: Boolean,
    val selectedOfferType: OfferIcon,
    val canUseQuestions: Boolean,
    val isAdmin: Boolean,
    val promotedProductTitle: String?,
    val promotedProductImageUrl: String?,
    val promotedProductPrice: Double?,
    val promotedProductCategoryId: Long?,
    val promotedProductSubcategoryId: Long?,
    val offerUsage: OfferUsageStats?,
    val universeKey: String,
    val showCommunitySheet: Boolean,
    val isOpeningMediaPicker: Boolean,
    val isCommunityBanned: Boolean,
)

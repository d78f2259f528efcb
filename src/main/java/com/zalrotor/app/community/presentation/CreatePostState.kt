/*
 * Holds one immutable snapshot of a post being composed: the draft text and title, chosen and
 * already uploaded media, per-Uri upload progress, target community, area and storefront,
 * permission flags, prefilled product fields and busy or dialog flags. Every field has a default,
 * so calling the constructor with no arguments gives a blank draft in the "public" community with
 * mediaType "none".
 */
package com.zalrotor.app.community.presentation

import android.net.Uri
import app.category.OfferIcon

/**
 * As a data class it changes through copy(), which keeps every field not named. uploadProgress
 * maps each media Uri to an Int, and all can* flags default to false.
 */
data class CreatePostState(
    val text: String = "",
    val selectedMediaUris: List<Uri> = emptyList(),
    val uploadProgress: Map<Uri, Int> = emptyMap(),
    val isUploading: Boolean = false,
    val isPosting: Boolean = false,
    val error: String? = null,
    val postCreatedSuccessfully: Boolean = false,
    val selectedCounty: String? = null,
    val selectedArea: String? = null,
    val mediaType: String = "none",
    val isQuestion: Boolean = false,
    val isCompressing: Boolean = false,
    val uploadedUrls: List<String> = emptyList(),
    val communityId: String = "public",
    // For product promotion flow
    val productIdToPromote: String? = null,
    val category: OfferIcon = OfferIcon.GENERAL,
    val canUploadVideo: Boolean = false,
    val canUseQuestions: Boolean = false,
    val canUseAnnouncements: Boolean = false,
    val isCommunityBanned: Boolean = false,
    val prefilledTitle: String? = null,
    val prefilledImageUrl: String? = null,
    val prefilledPrice: Double? = null,
    val prefilledCategoryId: Long? = null,
    val prefilledSubcategoryId: Long? = null,
    val selectedUniverse: String = "public",
    val selectedStorefrontId: String? = null,
    val title: String = "",
    val showCommunityPicker: Boolean = false,
    val isAnnouncement: Boolean = false,
    val isOpeningMediaPicker: Boolean = false,
    val existingMediaUrls: List<String> = emptyList(),
    val showUpgradeDialog: Boolean = false
)

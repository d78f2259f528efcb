/*
 * Holds the immutable state of the form for creating a needed post. Form inputs are stored as raw
 * text, category choices are stored as ids beside their loaded lists, and chosen image URIs are
 * keyed to an upload-progress number each, alongside loading, posting, success and error flags.
 */
package com.zalrotor.app.pribeRex.presentation

import android.net.Uri
import com.zalrotor.app.database.data_classes.MainCategory
import com.zalrotor.app.database.data_classes.Subcategory

/**
 * Budget and timeline values stay as typed strings, empty by default, so no number parsing happens
 * here; communityId starts as "public".
 */
data class AddNeededPostState(
    val itemName: String = "",
    val description: String = "",
    val budgetMin: String = "",
    val budgetMax: String = "",
    val timelineDays: String = "",
    val county: String = "",
    val area: String = "",
    val selectedMainCategoryId: Long? = null,
    val selectedSubcategoryId: Long? = null,
    val mainCategories: List<MainCategory> = emptyList(),
    val subcategories: List<Subcategory> = emptyList(),
    val selectedImageUris: List<Uri> = emptyList(),
    val uploadProgress: Map<Uri, Int> = emptyMap(),
    val isLoading: Boolean = false,
    val isPosting: Boolean = false,
    val isLoadingSubcategories: Boolean = false,
    val postSuccess: Boolean = false,
    val error: String? = null,
    val communityId: String = "public"
)

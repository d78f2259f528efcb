/*
 * Holds the immutable state of the add-needed-post form. Text inputs stay raw strings, categories
 * are chosen by id next to the loaded lists, and picked image URIs sit beside a per-key upload
 * progress map. Flags track loading, posting, suggestion and success.
 */
package app.priberex.ui

import android.net.Uri
import com.zalrotor.app.database.data_classes.MainCategory
import com.zalrotor.app.database.data_classes.Subcategory

/**
 * Every field has a default, so AddNeededPostState() is a blank form with no selection and
 * communityId "public".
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
    val uploadProgress: Map<String, Float> = emptyMap(),
    val isLoading: Boolean = false,
    val isLoadingMainCategories: Boolean = false,
    val isPosting: Boolean = false,
    val isLoadingSubcategories: Boolean = false,
    val isSuggestingCategory: Boolean = false,
    val categorySuggestionError: String? = null,
    val postSuccess: Boolean = false,
    val error: String? = null,
    val communityId: String = "public"
)

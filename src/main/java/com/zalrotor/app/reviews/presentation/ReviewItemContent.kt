/*
 * Renders the review at a given index as a ReviewCard, sending its edit and delete actions to the
 * view model.
 */
package com.zalrotor.app.reviews.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalrotor.app.reviews.data.MyReview

internal class ReviewItemContent(
    private val items: List<MyReview>,
    private val viewModel: MyReviewsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val review = items[index]
        // Remembered per view model and review, so recomposition reuses the same callbacks until
        // either changes.
        val onEdit = remember(viewModel, review) { { viewModel.onEditClicked(review) } }
        val onDelete = remember(viewModel, review) { { viewModel.onDeleteClicked(review) } }
        ReviewCard(review, onEdit, onDelete)
    }
}

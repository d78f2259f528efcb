/*
 * Callable with no arguments that asks the held view model to fetch reviews.
 */
package com.zalrotor.app.reviews.presentation

internal class FetchMyReviewsAction(private val viewModel: MyReviewsViewModel) : () -> Unit {
    override fun invoke() = viewModel.fetchReviews()
}

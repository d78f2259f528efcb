/*
 * Returns a bound view model method: variants 1, 2, 4 and 5 load home data, others refresh
 * manually.
 */
package app.home.ui

import com.zalrotor.app.home.home.ZalrotorViewModel

fun homeRefreshAction(
    viewModel: ZalrotorViewModel,
    variant: Int,
): () -> Unit =
    when (variant) {
        1, 2, 4, 5 -> viewModel::loadHomeData
        else -> viewModel::manualRefresh
    }

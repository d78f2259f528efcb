/*
 * Click handler for one video grid cell that navigates to the community videos route at its index.
 */
package com.zalrotor.app.community.presentation

import com.zalrotor.app.navigation.ZalrotorRoute

class VideoGridItemClick(
    val onNavigate: (ZalrotorRoute) -> Unit,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        onNavigate(ZalrotorRoute.CommunityVideosRoute(index))
    }
}

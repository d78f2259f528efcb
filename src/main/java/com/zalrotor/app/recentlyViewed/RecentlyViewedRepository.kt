package com.zalrotor.app.recentlyViewed

import com.zalrotor.app.savedItems.SavedProduct

/**
 * The signed-in user's recently viewed products; [RecentlyViewedRepositoryImpl] calls Supabase.
 */
interface RecentlyViewedRepository {
    suspend fun getRecentlyViewed(limit: Int): Result<List<SavedProduct>>
    suspend fun recordView(productId: String): Result<Unit>
}

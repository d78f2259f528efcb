package app.home.data

import com.zalrotor.app.home.data.AppUpdateResponse
import com.zalrotor.app.home.data.CarouselItem

/**
 * Home screen data: the four carousels, the app-version check and the per-universe category
 * restrictions. ZalrotorRepositoryImpl is the implementation.
 */
interface HomeRepository {
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchHomeTrendingCarousel")
    suspend fun fetchHomeTrendingCarousel(userUuid: String): Result<List<CarouselItem>>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchHomeOffersCarousel")
    suspend fun fetchHomeOffersCarousel(userUuid: String): Result<List<CarouselItem>>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchHomeNeededCarousel")
    suspend fun fetchHomeNeededCarousel(): Result<List<CarouselItem>>

    suspend fun fetchHomeFeaturedGrid(userUuid: String): Result<List<CarouselItem>>

    suspend fun getAppRequireUpdate(currentVersionCode: Int, platform: String): AppUpdateResponse

    /**
     * Blocked category ids for a universe; fetched once per universe until its gate is cleared.
     */
    suspend fun getCategoryRestrictionsForUI(universeKey: String): List<Long>

    fun clearCategoryRestrictionFetchGate(universeKey: String)
}

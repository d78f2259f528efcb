package app.technician.find

import com.zalrotor.app.technician.TechnicianPro

/**
 * UI state for the find-technician screen.
 */
data class FindTechUiState(
    val technicians: List<TechnicianPro>, // accumulated across loaded pages
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val canLoadMore: Boolean,
    val error: String?,
    val loadMoreError: String?,
    val currentOffset: Int,
    val pageSize: Int = 20,
    val activeSpecializationKey: String?,
    val activeUniverseKey: String?,
    val activeCounty: String?,
    val activeArea: String?,
)

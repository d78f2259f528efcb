package app.technician.find

import com.zalrotor.app.technician.TechnicianPro

/**
 * UI state for the find-technician screen.
 */
data class FindTechUiState(
    val technicians: List<TechnicianPro> = emptyList(), // accumulated across loaded pages
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val canLoadMore: Boolean = true,
    val error: String? = null,
    val errorDetail: String? = null,
    val loadMoreError: String? = null,
    val currentOffset: Int = 0,
    val pageSize: Int = 20,
    val activeSpecializationKey: String? = null,
    val activeUniverseKey: String? = null,
    val activeCounty: String? = null,
    val activeArea: String? = null,
)

package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
sealed interface ZalrotorRoute : NavKey {

    /**
     * Контекст поиска мастера: выбранная специализация (ключ и подпись)
     * и вселенная, в которой ищем. Сам по себе экраном не является.
     */
    @Serializable
    data class RepairSearchContext(
        val specializationKey: String,
        val specializationLabel: String,
        val universeKey: String,
    )

    @Serializable
    data class RepairSpecializationPicker(
        val universeKey: String,
    ) : ZalrotorRoute

    /**
     * A data object compares equal to any deserialized copy, so a restored key still matches.
     */
    @Serializable
    data object Reviews : ZalrotorRoute

    /**
     * Поиск внутри категории вселенной с необязательным фильтром
     * по специализации и начальным текстом запроса.
     */
    @Serializable
    data class SearchInCategoryRoute(
        val universeKey: String,
        val categoryId: Long,
        val specializationId: Long? = null,
        val initialQuery: String? = null,
    ) : ZalrotorRoute

    @Serializable
    data object SavedItemsRoute : ZalrotorRoute
}

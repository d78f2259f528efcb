package com.zalrotor.app.subscription

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalrotor.app.databaseRepositories.Specialization

class SpecializationItemContent(
    private val specializations: List<Specialization>,
    private val selectedKey: MutableState<String>
) {
    // Content of one lazy list item: a card that marks its specialization as selected when clicked.
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must fall within specializations or this throws, so the list's item count should
        // equal its size.
        val specialization = specializations[index]
        // Selection compares keys, so specializations sharing a key all appear selected together.
        val isSelected = selectedKey.value == specialization.key
        EnhancedSpecCard(specialization, isSelected) {
            selectedKey.value = specialization.key
        }
    }
}

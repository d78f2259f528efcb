/*
 * Renders entry i of the language list as a selectable row, marked selected when its code equals
 * the shared selectedLanguageCode state; clicking the row writes that code into the state.
 */
package com.zalrotor.app.home.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class LanguageItemContent(
    private val items: List<Pair<String, String>>,
    private val selectedLanguageCode: MutableState<String>
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        i: Int,
    ) {
        val (name, code) = items[i]

        val isSelected = selectedLanguageCode.value == code

        // Keyed on code, so the click lambda is rebuilt only when this slot shows a different
        // language.
        val onLanguageSelected: () -> Unit = remember(code) { { selectedLanguageCode.value = code } }

        SelectableRow(
            text = name,
            selected = isSelected,
            onClick = onLanguageSelected
        )
    }
}

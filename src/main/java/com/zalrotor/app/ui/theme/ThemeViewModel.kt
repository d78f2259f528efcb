/*
 * Exposes the stored theme mode as a StateFlow for the UI and writes changes to ZalrotorDataStore.
 * No local copy is kept, so themeMode changes only when the store's flow emits.
 */
package com.zalrotor.app.ui.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.dataStore.ZalrotorDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.account.theme.ThemeMode

@HiltViewModel
class ThemeViewModel @Inject constructor(
    private val dataStore: ZalrotorDataStore
) : ViewModel() {

    /**
     * Observers see DARK until the store emits, and collection stops five seconds after the last
     * subscriber leaves.
     */
    val themeMode: StateFlow<ThemeMode> = dataStore.themeMode
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = ThemeMode.DARK
        )

    fun setThemeMode(mode: ThemeMode) {
        // Writes in viewModelScope, so a write still running is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            dataStore.setThemeMode(mode)
        }
    }
}

/*
 * Holds the notification preference toggles as a StateFlow, loads them from the user repository as
 * soon as the view model is created, and saves each toggle change optimistically. The UI sees the
 * new value at once, and the value is put back if the repository reports a failed save.
 */
package com.zalrotor.app.notification.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.notification.data.NotificationSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
    private val userRepository: UserRepositoryDefaults
) : ViewModel() {

    private val _settings = MutableStateFlow(NotificationSettings())
    val settings = _settings.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    init {
        loadSettings()
    }

    private fun loadSettings() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                // collect suspends for as long as the repository flow keeps emitting, so each
                // emission replaces the settings and the finally block below runs only when the
                // flow completes, fails or the scope is cancelled.
                userRepository.getNotificationSettings().collect { settings ->
                    _settings.value = settings
                }
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun updateSetting(type: String, enabled: Boolean) {
        val currentSettings = _settings.value
        // For example, ("orders", false) copies the settings with orders off; an unrecognised key
        // leaves them unchanged but is still sent to the repository.
        val updated = when (type) {
            "community" -> currentSettings.copy(community = enabled)
            "updates" -> currentSettings.copy(updates = enabled)
            "messages" -> currentSettings.copy(messages = enabled)
            "orders" -> currentSettings.copy(orders = enabled)
            else -> currentSettings
        }
        _settings.value = updated

        viewModelScope.launch {
            val result: Result<Unit> = userRepository.updateNotificationSettings(updated)
            // Roll back the optimistic update when saving fails
            if (result.isFailure) {
                // This restores the snapshot taken at the start of this call, so the UI shows the
                // stored state again.
                _settings.value = currentSettings
            }
        }
    }
}

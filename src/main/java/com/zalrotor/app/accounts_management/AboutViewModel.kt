package com.zalrotor.app.accounts_management

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * About Module view model.
 * Retrieves support details from the 'configuration' table.
 */
class AboutViewModel(
    private val supabase: SupabaseClient,
) : ViewModel() {

    /**
     * Holds the default SupportContact() until a configuration row is decoded.
     */
    private val _supportContact = MutableStateFlow(SupportContact())
    val supportContact = _supportContact.asStateFlow()

    init {
        viewModelScope.launch {
            runCatching {
                // Fetching from the 'configuration' table using Maybe Single for safety
                val result = supabase.from("configuration")
                    .select {
                        filter {
                            // decodeSingleOrNull gives null when no row matches, and then the
                            // state is left unchanged.
                            eq("key", "support_contacts")
                        }
                    }
                    .decodeSingleOrNull<ConfigValue>()

                // Each field falls back on its own, so a blank phone with a valid email keeps that
                // email.
                if (result != null) {
                    _supportContact.value = SupportContact(
                        phone = result.data.phone?.takeIf { it.isNotBlank() } ?: "+15550100000",
                        email = result.data.email.takeIf { it.isNotBlank() } ?: "support@support.example",
                    )
                }
            }.onFailure { error ->
                // Logs the error if the 'configuration' table is unreachable
                Log.e("AboutViewModel", "Support Config Fetch Failed", error)
                // Fallback values are already set in the StateFlow initialization
            }
        }
    }
}

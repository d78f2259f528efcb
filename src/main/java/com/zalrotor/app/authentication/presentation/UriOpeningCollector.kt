/*
 * Opens each string emitted into it as a URI with Compose's UriHandler, logging the value first.
 */
package com.zalrotor.app.authentication.presentation

import android.util.Log
import androidx.compose.ui.platform.UriHandler
import kotlinx.coroutines.flow.FlowCollector

class UriOpeningCollector(
    private val uriHandler: UriHandler
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Log.d("WelcomeScreen", "Opening OAuth URL: $value")
        // Exceptions from openUri are logged and swallowed, so the flow keeps collecting later
        // emissions.
        try {
            uriHandler.openUri(value)
        } catch (e: Exception) {
            Log.e("WelcomeScreen", "Failed to open URI", e)
        }
    }
}

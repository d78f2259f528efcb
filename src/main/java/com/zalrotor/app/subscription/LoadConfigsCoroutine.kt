/*
 * Fetches one of two remote data sets for a SubscriptionViewModel, chosen by the mode fixed at
 * construction. The result is typed Any, so each caller must cast it to the shape its mode
 * returns.
 */
package com.zalrotor.app.subscription

import android.util.Log
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

class LoadConfigsCoroutine(
    private val viewModel: SubscriptionViewModel,
    private val mode: Int
) {
    // Mode 0 loads the app configurations (empty on failure), any other mode the subscription tiers.
    suspend operator fun invoke(scope: CoroutineScope): Any = when (mode) {
        0 -> try {
            // Reads every row of app_configurations through the view model's Supabase client,
            // decoding each row as a raw JsonObject.
            viewModel.client.postgrest.from("app_configurations").select().decodeList<JsonObject>()
        } catch (e: Exception) {
            Log.e("SubscriptionVM", "Failed to fetch configs", e)
            emptyList<JsonObject>()
        }
        else -> viewModel.subscriptionRepository.getSubscriptionTiers()
    }
}

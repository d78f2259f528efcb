package com.zalrotor.app.databaseRepositories.product_repository

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ProductRepositoryImpl.handleCategoryLoadError(
        collector: FlowCollector<CategoriesState>,
        e: Throwable
    ) {
        Log.e("SELL_TRACE", "1d. Flow Error: ${e.message}")
        // 1. Load fallback data for UI
        val cached = try { navMenuDao.getCategorySummariesOneShot() } catch (_: Exception) { null }
        if (!cached.isNullOrEmpty()) {
            collector.emit(CategoriesState.Loaded(cached))
        } else {
            // 2. Always carry the error forward as 'ErrorResult'
            val errorMessage = when {
                // The checks run in order and ignore case, so a message matching several keywords
                // gets the first one's text.
                e.message?.contains("Unable to resolve host", true) == true -> "No internet connection. Please check your network."
                e.message?.contains("timeout", true) == true -> "Request timed out. Please try again."
                e.message?.contains("SSL", true) == true -> "Secure connection failed. Please try again."
                else -> "Could not load categories. Please check your connection."
            }
            collector.emit(CategoriesState.ErrorResult(errorMessage, e))
        }
    }

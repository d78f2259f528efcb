package com.zalrotor.app.utility_and_data

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.storage.storage
import java.util.concurrent.ConcurrentHashMap

/**
 * Utility class to handle Supabase image URL generation with caching
 */
class SupabaseImageUrlManager(private val supabase: SupabaseClient) {

    /**
     * Keyed by path alone because the bucket is fixed. Entries persist until clearCache.
     */
    private val urlCache = ConcurrentHashMap<String, String>()

    /**
     * Gets public URL for image with caching
     */
    fun getPublicUrl(imagePath: String): String {
        // Concurrent first lookups of one path may each build the URL, but only one is stored.
        return urlCache.getOrPut(imagePath) {
            supabase.storage.from("product-images").publicUrl(imagePath)
        }
    }

    /**
     * Gets batch of URLs for multiple images
     */
    fun getBatchPublicUrls(imagePaths: List<String>): Map<String, String> {
        // Duplicate paths collapse into one map entry.
        return imagePaths.associateWith { getPublicUrl(it) }
    }

    /**
     * Clears URL cache
     */
    fun clearCache() {
        urlCache.clear()
    }
}

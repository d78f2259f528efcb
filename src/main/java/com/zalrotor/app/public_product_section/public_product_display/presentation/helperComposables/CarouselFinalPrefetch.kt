/*
 * Suspending wrapper that calls prefetchNeighbors for a given index, with the context, URL list
 * and prefetch range fixed at construction.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import android.content.Context

internal class CarouselFinalPrefetch(private val context: Context,private val imageUrls: List<String>,private val prefetchRange:Int)
{
    suspend operator fun invoke(index: Int)
    {
        prefetchNeighbors(context, imageUrls, index, prefetchRange)
    }
}

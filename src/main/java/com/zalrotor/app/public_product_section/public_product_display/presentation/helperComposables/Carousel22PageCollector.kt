/*
 * Flow collector for page indices: each emitted page is first reported to onImageSelected, then
 * passed to prefetchNeighbors along with the context and the image list.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

internal class Carousel22PageCollector(private val onImageSelected: (Int) -> Unit,private val context: Context,private val images: List<String>):
    FlowCollector<Int>
{
    override suspend fun emit(value: Int)
    {
        onImageSelected(value)
        prefetchNeighbors(context, images, value)
    }
}

/*
 * Checks form inputs: each text check returns an error message, or an empty string when input is
 * present.
 */
package com.zalrotor.app.utility_and_data

import android.net.Uri

class ValidationUtil {

    fun validateTitle(title: String): String = if (title.isEmpty()) "Title is required" else ""

    fun validatePrice(price: String): String = if (price.isEmpty()) "Price is required" else ""

    fun validateDescription(description: String): String = if (description.isEmpty()) "Description is required" else ""

    fun validateImages(images: List<Uri>): Map<Int, String> {
        // Maps only indices whose URI text is empty; e.g. [a, empty, b] gives {1: message}.
        return images.mapIndexed { index, uri ->
            if (uri.toString().isEmpty()) index to "Image is required" else null
        }.filterNotNull().toMap()
    }
}

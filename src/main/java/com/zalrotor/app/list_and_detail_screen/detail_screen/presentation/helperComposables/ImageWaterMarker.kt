package com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class ImageWaterMarker {
    private val paint = Paint().apply {
        this.isAntiAlias = true
        this.textAlign = Paint.Align.LEFT
        this.setShadowLayer(5.0f, 5.0f, 5.0f, Color.Black.toArgb()) // Add shadow to make text stand out
    }

    fun addWatermark(text: String, image: Bitmap): Bitmap {
        val imageWidth = image.width
        val imageHeight = image.height
        // Draws on a mutable ARGB_8888 copy so the caller's bitmap stays unchanged, since Canvas
        // needs a mutable bitmap.
        val watermarkedImage = image.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(watermarkedImage)

        // Set paint properties for watermark: white color, and reduced alpha
        paint.color = Color.White.toArgb()
        // This must come after the color assignment, which resets alpha to the color's own 255.
        paint.alpha = 70 // Reduced alpha for a faded look
        // For example, a 1000px-wide image gets 50px text.
        paint.textSize = imageWidth / 20f // Adjust text size dynamically based on image width

        // Position the watermark at the bottom left
        val x = imageWidth * 0.05f // Padding from the left edge of the image
        val y = imageHeight * 0.95f // Padding from the bottom edge of the image

        // Draw the watermark text on the canvas
        canvas.drawText(text, x, y, paint)

        return watermarkedImage
    }
}

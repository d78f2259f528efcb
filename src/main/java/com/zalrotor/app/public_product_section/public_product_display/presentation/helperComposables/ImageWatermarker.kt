package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One template Paint is shared across all calls; addWatermark draws with its own configured copy,
 * so calls running at the same time do not change each other's text size.
 */
@Singleton
class ImageWatermarker @Inject constructor() {

    private val paint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
        setShadowLayer(5.0f, 5.0f, 5.0f, Color.Black.toArgb())
    }

    fun addWatermark(originalBitmap: Bitmap, watermarkText: String): Bitmap {
        val width = originalBitmap.width
        val height = originalBitmap.height
        // Copying leaves the original untouched. The result is always ARGB_8888.
        val mutableBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(mutableBitmap)

        val callPaint = Paint(paint).apply {
            color = Color.White.toArgb()
            alpha = 70
            // A 1080px-wide bitmap gets 54px text. Alpha is 70 out of 255.
            textSize = width / 20f
        }

        // The text baseline sits 5% from the left and 95% down, so on 1080×1920 it is at (54,
        // 1824).
        canvas.drawText(
            watermarkText,
            width * 0.05f,
            height * 0.95f,
            callPaint
        )

        return mutableBitmap
    }
}

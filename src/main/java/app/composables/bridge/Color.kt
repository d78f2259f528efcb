@file:JvmName("ColorKt")

package app.composables.bridge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance as graphicsLuminance

/** ui-graphics Color.luminance() under the JVM name that the decompiled Java calls. */
@JvmName("luminance_8_81llA")
fun Color.luminance(): Float = graphicsLuminance()

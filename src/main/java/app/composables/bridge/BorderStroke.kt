@file:JvmName("BorderStrokeKt")

package app.composables.bridge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.BorderStroke as FoundationBorderStroke

/** foundation BorderStroke(width, color) under the JVM name that the decompiled Java calls. */
@JvmName("BorderStroke_cXLIe8U")
fun BorderStroke(width: Dp, color: Color): androidx.compose.foundation.BorderStroke = FoundationBorderStroke(width, color)

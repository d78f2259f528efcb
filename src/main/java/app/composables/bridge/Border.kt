@file:JvmName("BorderKt")

package app.composables.bridge

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.border as foundationBorder

/** foundation Modifier.border(width, color, shape) under the JVM name that the decompiled Java calls. */
@JvmName("border_xT4_qwU")
fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = foundationBorder(width, color, shape)

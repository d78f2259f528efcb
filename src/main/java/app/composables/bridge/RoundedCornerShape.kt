@file:JvmName("RoundedCornerShapeKt")

package app.composables.bridge

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** foundation RoundedCornerShape(size) under the JVM name that the decompiled Java calls. */
@JvmName("RoundedCornerShape_0680j_4")
fun RoundedCornerShape(size: Dp): RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(size)

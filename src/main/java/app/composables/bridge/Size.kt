/*
 * Exposes the foundation-layout size, width and height modifiers under fixed JVM names; each
 * forwards its Dp unchanged to the library modifier of the same kind.
 */
@file:JvmName("SizeKt")

package app.composables.bridge

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.height as layoutHeight
import androidx.compose.foundation.layout.size as layoutSize
import androidx.compose.foundation.layout.width as layoutWidth

// foundation-layout size modifiers under the JVM names that the decompiled Java calls.

@JvmName("size_3ABfNKs")
fun Modifier.size(size: Dp): Modifier = layoutSize(size)

@JvmName("width_3ABfNKs")
fun Modifier.width(width: Dp): Modifier = layoutWidth(width)

@JvmName("height_3ABfNKs")
fun Modifier.height(height: Dp): Modifier = layoutHeight(height)

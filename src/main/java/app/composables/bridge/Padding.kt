@file:JvmName("PaddingKt")

package app.composables.bridge

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding as layoutPadding

// foundation-layout padding modifiers under the JVM names that the decompiled Java calls.

@JvmName("padding_VpY3zN4")
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    layoutPadding(horizontal = horizontal, vertical = vertical)

@JvmName("padding_3ABfNKs")
fun Modifier.padding(all: Dp): Modifier = layoutPadding(all)

@file:JvmName("ColorSchemeKt")

package app.composables.bridge

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// material3 ColorScheme colour getters under the JVM names that the decompiled Java calls (the colour
// scheme passed first, as the receiver of the member getter).

@JvmName("getBackground_0d7_KjU")
fun getBackground(colorScheme: ColorScheme): Color = colorScheme.background

@JvmName("getSurface_0d7_KjU")
fun getSurface(colorScheme: ColorScheme): Color = colorScheme.surface

@JvmName("getSurfaceVariant_0d7_KjU")
fun getSurfaceVariant(colorScheme: ColorScheme): Color = colorScheme.surfaceVariant

@JvmName("getOnSurface_0d7_KjU")
fun getOnSurface(colorScheme: ColorScheme): Color = colorScheme.onSurface

@JvmName("getOnSurfaceVariant_0d7_KjU")
fun getOnSurfaceVariant(colorScheme: ColorScheme): Color = colorScheme.onSurfaceVariant

@JvmName("getOutline_0d7_KjU")
fun getOutline(colorScheme: ColorScheme): Color = colorScheme.outline

@JvmName("getOutlineVariant_0d7_KjU")
fun getOutlineVariant(colorScheme: ColorScheme): Color = colorScheme.outlineVariant

@JvmName("getOnPrimary_0d7_KjU")
fun getOnPrimary(colorScheme: ColorScheme): Color = colorScheme.onPrimary

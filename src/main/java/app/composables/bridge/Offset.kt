@file:JvmName("OffsetKt")

package app.composables.bridge

import androidx.compose.ui.geometry.Offset

// ui-geometry Offset members under the JVM names that the decompiled Java calls (box-impl, plus-MK-Hz9U,
// Companion.getZero-F1C5BW0).

@JvmName("box_impl")
fun boxOffset(packedValue: Long): Any = Offset(packedValue)

@JvmName("plus_MK_Hz9U")
fun plusOffset(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue

@JvmName("getZero_F1C5BW0")
fun zeroOffset(): Long = Offset.Zero.packedValue

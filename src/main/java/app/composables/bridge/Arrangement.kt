@file:JvmName("ArrangementKt")

package app.composables.bridge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** foundation-layout Arrangement.spacedBy(space) under the JVM name that the decompiled Java calls. */
@JvmName("spacedBy_0680j_4")
fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

@file:JvmName("DividerKt")

package app.composables.bridge

import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.HorizontalDivider as M3HorizontalDivider

/** material3 HorizontalDivider under the JVM name that the decompiled Java calls. */
@JvmName("HorizontalDivider_9IZ8Weo")
@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) = M3HorizontalDivider(modifier, thickness, color)

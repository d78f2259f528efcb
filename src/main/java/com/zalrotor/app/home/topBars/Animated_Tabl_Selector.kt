/*
 * Draws a row of three tabs over a highlight box that slides and resizes to sit behind the
 * selected tab. Each tab writes its laid-out pixel width into a shared state list. A launched
 * effect reads that list, sums the widths before the selected tab to get the highlight's offset,
 * and animates the offset and width with springs. Clicks only report an index through the
 * callback, so the caller owns the selection and must pass it back as selectedTab. GlowingTabText
 * draws each label, green and extra bold when selected and gray otherwise.
 */
package com.zalrotor.app.home.topBars

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun AnimatedTabSelector(
    selectedTab: Int,
    onTabSelected: (Int) -> Unit
) {
    val tabs = listOf("Available", "Needed", "Shop 2 Shop")
    val indicatorOffset = remember { Animatable(0f) }
    val indicatorWidth = remember { Animatable(0f) }
    val density = LocalDensity.current
    // Measured pixel width of each tab, filled in once laid out
    val tabWidths = remember { mutableStateListOf(0, 0, 0) }

    // Keyed on selectedTab and the measured widths, so it reruns when the selection or a tab
    // width changes. selectedTab must be 0..2, or the sublist and index lookups throw.
    LaunchedEffect(selectedTab, tabWidths.toList()) {
        // The offset is the sum of the widths of the tabs to the left. For widths [100, 120, 140]
        // and selectedTab 2, the highlight moves to x = 220 px and grows to 140 px. Both values
        // stay 0 until the tabs have been measured.
        val targetOffset = if (selectedTab == 0) 0f else tabWidths.subList(0, selectedTab).sum().toFloat()
        // The two animations run in separate child coroutines so offset and width move at the same
        // time rather than one after the other. Each spring uses damping ratio 0.7 and stiffness
        // 200.
        launch { indicatorOffset.animateTo(targetOffset, spring(0.7f, 200f)) }
        launch { indicatorWidth.animateTo(tabWidths[selectedTab].toFloat(), spring(0.7f, 200f)) }
    }

    // IntrinsicSize.Min sizes this box to the Row's height, which lets the highlight's
    // fillMaxHeight match the tabs instead of stretching to the available space.
    Box(modifier = Modifier.padding(start = 4.dp).height(IntrinsicSize.Min), contentAlignment = Alignment.TopStart) {
        // The highlight is placed before the Row, so Box draws it underneath the labels. The
        // offset lambda reads the animated value during layout, so its changes only move the box
        // and don't recompose it.
        Box(
            modifier = Modifier
                .offset { IntOffset(indicatorOffset.value.roundToInt(), 0) }
                .width(with(density) { indicatorWidth.value.toDp() })
                .fillMaxHeight()
                .background(Brush.verticalGradient(listOf(Color(0xFF163242).copy(0.2f), Color(0xFF163242).copy(0.4f))), RoundedCornerShape(4.dp))
                .border(1.dp, Brush.verticalGradient(listOf(Color.Cyan.copy(0.7f), Color.Cyan.copy(0.3f))), RoundedCornerShape(4.dp))
        )

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            tabs.forEachIndexed { index, title ->
                val interactionSource = remember { MutableInteractionSource() }
                // weight(1f) splits the row width equally among the tabs, so the measured widths
                // usually match each other.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(interactionSource = interactionSource, indication = null) { onTabSelected(index) }
                        .onGloballyPositioned { tabWidths[index] = it.size.width },
                    contentAlignment = Alignment.Center
                ) {
                    GlowingTabText(title, selectedTab == index)
                }
            }
        }
    }
}

@Composable
fun GlowingTabText(text: String, selected: Boolean) {
    Box(modifier = Modifier.padding(horizontal = 0.dp, vertical = 2.dp), contentAlignment = Alignment.Center) {
        if (selected) {
            Row(modifier = Modifier.wrapContentSize(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Text(text = text, color = Color.Green, fontSize = 15.sp, fontWeight = FontWeight.ExtraBold)
            }
        } else {
            Row(modifier = Modifier.wrapContentSize(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Text(text = text, color = Color.Gray, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                // The check icon is drawn only for an unselected label whose text is exactly
                // "DELIVERY".
                if (text == "DELIVERY") Icon(Icons.Default.Check, "Checkmark", modifier = Modifier.size(16.dp), tint = Color.Gray)
            }
        }
    }
}

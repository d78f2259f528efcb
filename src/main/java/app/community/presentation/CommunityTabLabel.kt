/*
 * Lays out a chip label as a row with an optional 5 dp dot followed by the tab title at 12 sp. The
 * caller supplies both colours, and selection only adds the dot and bolds the title.
 */
package app.community.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CommunityTabLabel(
    selected: Boolean,
    halfAlpha: Color,
    category: CommunityTab,
    selectedTier: Color,
) {
    // spacedBy adds the 5 dp gap only between children, so an unselected label with no dot gets no
    // gap.
    Row(
        modifier = Modifier.padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        if (selected) {
            // halfAlpha fills the dot, and CommunityCategoryChips passes its full accent colour
            // here.
            Box(
                Modifier
                    .size(5.dp)
                    .clip(CircleShape)
                    .background(halfAlpha)
            )
        }
        Text(
            text           = category.title,
            color          = selectedTier,
            fontSize       = 12.sp,
            fontWeight     = if (selected) FontWeight.Bold else FontWeight.Normal,
            letterSpacing  = 0.2.sp,
        )
    }
}

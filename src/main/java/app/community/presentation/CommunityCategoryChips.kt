/*
 * Draws one pill-shaped category chip in a lazy list row: it takes the tab at index, marks it
 * selected when it equals selectedCategory, and picks an accent colour by tab type and theme.
 * Selection state lives with the caller, and a tap just reports the tab through onSelect.
 */
package app.community.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.CommunityCategoryChips(
    index: Int,
    list: ArrayList<CommunityTab>,
    selectedCategory: CommunityTab,
    colors: CommunityColors2,
    onSelect: (CommunityTab) -> Unit,
) {
    // index must lie within list, otherwise ArrayList.get throws IndexOutOfBoundsException.
    val category = list.get(index)
    val selected = category == selectedCategory
    val c = colors
    // Each known category has a dark and a light accent. Any other CommunityTab
    // throws, so a new tab needs a branch here.
    val accent = when (category) {
        is ForYouTab -> Color(if (c.isDark) 4286344703L else 4284704497L)
        is VideosTab -> Color(if (c.isDark) 4294929309L else 4292943176L)
        is AnnouncementsTab -> Color(if (c.isDark) 4294942044L else 4293548044L)
        is NeededTab -> Color(if (c.isDark) 4278248880L else 4279080072L)
        is QuestionsTab -> Color(if (c.isDark) 4284270847L else 4278355143L)
        is OffersTab -> Color(if (c.isDark) 4289170426L else 4287323382L)
        else -> throw NoWhenBranchMatchedException()
    }
    // A selected chip is filled with its accent at 22% alpha in dark mode or 14% in light mode and
    // has no border, while an unselected chip uses surfaceElement with a 1 dp border.
    Surface(
        onClick = { onSelect(category) },
        modifier = Modifier.height(30.dp),
        shape = CircleShape,
        color = if (selected) accent.copy(
            alpha = if (c.isDark) 0.22f else 0.14f
        ) else c.surfaceElement,
        border = if (selected) null else BorderStroke(1.dp, c.border),
    ) {
        // Unselected labels use textSecondary for the text, and the accent only reaches the dot.
        CommunityTabLabel(
            selected,
            accent,
            category,
            if (selected) accent else c.textSecondary
        )
    }
}

package app.home.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.theme.HomeScreenColors

// Grid cell showing a subcategory name on a tinted, outlined card
@Composable
private fun subcategoryPreviewItem(
    h: HomeScreenColors,
    label: String,
    scope: LazyGridItemScope
) {
    // amberWarn at 10% fill, 55% border and full-strength text keeps the card one hue, label
    // strongest.
    val cardColors = CardDefaults.cardColors(
        containerColor = h.amberWarn.copy(alpha = 0.10f)
    )
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = cardColors,
        border = BorderStroke(1.dp, h.amberWarn.copy(alpha = 0.55f)),
    ) {
        // Styling matches subcategoryPreviewLabel; change both together or the two previews stop
        // matching.
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            color = h.amberWarn,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 14.sp,
        )
    }
}

/**
 * Internal wrapper letting other files in the module place the private cell; arguments pass
 * through unchanged.
 */
@Composable
internal fun subcategoryPreviewItemPublic(h: HomeScreenColors, label: String, scope: LazyGridItemScope) {
    subcategoryPreviewItem(h, label, scope)
}

@Composable
private fun subcategoryPreviewLabel(
    label: String,
    h: HomeScreenColors,
    scope: ColumnScope
) {
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
        color = h.amberWarn,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 14.sp,
    )
}

/**
 * Same pass-through for the bare label, which draws no card, fill or border.
 */
@Composable
internal fun subcategoryPreviewLabelPublic(label: String, h: HomeScreenColors, scope: ColumnScope) {
    subcategoryPreviewLabel(label, h, scope)
}

/*
 * Shows a small "count / max" label that turns amber and bold above 90 percent of the limit and
 * red once the count reaches it.
 */
package ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CharacterCounter(count: Int, max: Int, modifier: Modifier = Modifier) {
    // The check is strict: with max 100, a count of 91 is near the limit but 90 is not.
    val nearLimit = count > max * 0.9

    Text(
        text = "$count / $max",
        modifier = modifier.padding(top = 4.dp, end = 4.dp),
        color = when {
            // Checked before nearLimit, so at or past the limit the label turns red while the text
            // stays bold.
            count >= max -> Color(0xFFEF4444)
            nearLimit -> Color(0xFFF59E0B)
            else -> Color(0xFF8B949E)
        },
        fontSize = 11.sp,
        fontWeight = if (nearLimit) FontWeight.Bold else FontWeight.Normal
    )
}

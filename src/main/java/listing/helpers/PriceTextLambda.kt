/*
 * Draws one centered, full-width label with 16dp padding, turning primary-colored and bold when
 * selected and otherwise using the given color at normal weight.
 */
package listing.helpers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class PriceTextLambda(
    val text: String,
    val selected: Boolean,
    val color: ULong,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = text,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            color = if (selected) MaterialTheme.colorScheme.primary
            else Color(color),
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}

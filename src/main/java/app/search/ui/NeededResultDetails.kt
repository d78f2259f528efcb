/*
 * Draws the body of a "needed" search result: a 52dp picture or placeholder, then the item name,
 * budget and county stacked in a column. It is invoked as a ColumnScope extension, so a caller
 * such as a Card content block can run it directly with its own scope. Each optional field has a
 * text or icon fallback, so a result with no image, budget or county still fills all three lines.
 */
package app.search.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.database.dao.ThemeColors
import app.ui.graphics.UiPathHelpers
import coil.compose.AsyncImage
import com.zalrotor.app.search.NeededSearchResult

class NeededResultDetails(
    val result: NeededSearchResult
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both branches use a 52dp square, so the text column starts at the same offset with
            // or without an image.
            if (result.imageUrl != null) {
                AsyncImage(
                    model = result.imageUrl,
                    contentDescription = null,
                    modifier = UiPathHelpers.clipRounded(Modifier.size(52.dp), 8f),
                    contentScale = ContentScale.Crop
                )
            } else {
                Box(
                    modifier = Modifier.size(52.dp).clip(RoundedCornerShape(8.dp)).background(Color.Black
                        .copy(alpha = 0.2f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Campaign,
                        contentDescription = null,
                        tint = secondaryTextColor
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(
                    text = result.itemName,
                    color = primaryTextColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "Budget: ${result.budgetMin?.let { ThemeColors.formatWithPrefix(it.toInt(), "KSh ") } ?: "Negotiable"}",
                    color = accentColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = result.locationCounty ?: "Kenya",
                    color = secondaryTextColor,
                    fontSize = 11.sp
                )
            }
        }
    }
}

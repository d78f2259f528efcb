/*
 * Draws the inner icon of a filter chip: a circular, cropped image loaded from the option's URL
 * when there is one, and otherwise the option's first letter, upper-cased, in the accent colour
 * when selected.
 */
package app.category.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import coil.compose.AsyncImage
import com.zalrotor.app.databaseRepositories.FilterOption
import app.account.theme.AccountModuleColors
import java.util.Locale

@Composable
fun FilterChipIcon(
    option: FilterOption,
    isSelected: Boolean,
    colors: AccountModuleColors
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
    ) {
        // A null, empty or blank URL takes the letter branch, and an empty displayName there shows
        // nothing because take(1) returns an empty string.
        if (!option.imageUrl.isNullOrBlank()) {
            // fillMaxSize fills whatever bounds the caller gives, for example the 48dp circle in
            // FilterOptionItem, and the clip keeps the crop round.
            AsyncImage(
                model = option.imageUrl,
                contentDescription = option.displayName,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        } else {
            // Fallback to Initial Letter
            Text(
                text = option.displayName.take(1).uppercase(Locale.ROOT),
                color = if (isSelected) colors.accentBlue else colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

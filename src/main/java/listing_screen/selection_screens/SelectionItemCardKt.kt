/*
 * Draws one selectable row card: a leading image or an initial-letter placeholder, the name, and a
 * trailing check or arrow icon. Colours are chosen on every composition. When the theme background
 * is dark, fixed colours replace the colorScheme slots. Selection then overrides the border, fill,
 * text weight and trailing icon. The whole row sits in a single clickable Surface, so the tap
 * target spans the full width. JvmName fixes the JVM class name that holds these top-level
 * functions.
 */
@file:JvmName("SelectionItemCardKt")

package listing_screen.selection_screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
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
import coil.compose.AsyncImage
import androidx.compose.ui.graphics.luminance
import java.util.Locale

@Composable
fun SelectionItemCard(
    name: String,
    imageUrl: String?,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // --- Color Resolution Logic ---
    val themePrimary = Color(0xFF2F81F7)
    
    // True when the theme background is dark
    val backgroundColor = MaterialTheme.colorScheme.background.luminance() < 0.5f

    val container = if (backgroundColor) Color(0xFF161B22) else MaterialTheme.colorScheme.surface
    // Selection is checked first, so a selected card uses themePrimary for its border whatever the
    // palette.
    val border = if (isSelected) themePrimary else if (backgroundColor) Color(0xFF30363D) else MaterialTheme.colorScheme.outlineVariant
    val onContainer = if (backgroundColor) Color(0xFFF0F6FC) else MaterialTheme.colorScheme.onSurface
    
    // Colors for the initial-letter placeholder
    val fallbackBg = if (backgroundColor) Color(0xFF30363D) else MaterialTheme.colorScheme.surfaceVariant
    val fallbackContentColor = if (backgroundColor) Color.White else MaterialTheme.colorScheme.onSurfaceVariant

    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(12.dp),
        color = if (isSelected) themePrimary.copy(alpha = 0.05f) else container,
        border = BorderStroke(if (isSelected) 2.dp else 1.dp, border),
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only a null URL falls back to the placeholder; any non-null string is handed to
            // AsyncImage.
            if (imageUrl != null) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)).background(Color.Black.copy(alpha = 0.2f))
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(fallbackBg),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = name.take(1).uppercase(Locale.ROOT),
                        color = fallbackContentColor,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            
            Spacer(modifier = Modifier.width(16.dp))

            Text(
                text = name,
                color = if (backgroundColor && isSelected) Color.White else onContainer,
                fontSize = 15.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                modifier = Modifier.weight(1f, fill = false)
            )

            if (isSelected) {
                // The tint reuses border, which is themePrimary whenever this branch runs.
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    tint = border,
                    modifier = Modifier.size(20.dp)
                )
            } else {
                // The arrow's tint is fixed and does not follow the palette.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = Color(0xFF484F58),
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }
}

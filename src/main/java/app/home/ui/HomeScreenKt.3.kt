package app.home.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.theme.zalrotorHomeColors
import app.ui.graphics.UiPathHelpers
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories

/**
 * Part of the home screen's composables: the icon used in the home icon
 * arrangement, and a labelled icon card that reacts to clicks.
 */
@Composable
private fun HomeIconArrangementIcon(
    useImage: Boolean,
    imageUrl: String?,
    fallbackIcon: Int?,
    context: Context,
    subCategory: CategoryWithSubcategories,
    isLocked: Boolean
) {
    // A URL wins over the fallback resource, and the fallback is used only when imageUrl is null.
    // If both are null the request has no data.
    val imageModel: Any? = imageUrl ?: fallbackIcon
    Box(
        modifier = Modifier.size(58.dp),
        contentAlignment = Alignment.Center
    ) {
        // When useImage is false, imageUrl and fallbackIcon are ignored and the generic category
        // icon is shown.
        if (useImage) {
            val painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(context)
                    .data(imageModel)
                    .crossfade(true)
                    .build()
            )
            // A 42dp image in the 58dp box leaves 8dp on each side. Crop fills the square and may
            // cut off the edges of non-square images.
            Image(
                painter = painter,
                contentDescription = subCategory.category.name,
                modifier = Modifier.size(42.dp),
                contentScale = ContentScale.Crop,
            )
        } else {
            Image(
                imageVector = Icons.Default.Category,
                contentDescription = subCategory.category.name,
                modifier = Modifier.size(42.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant),
            )
        }

        // Drawn after the image so the dim layer and lock sit on top. matchParentSize covers the
        // whole 58dp box, not just the 42dp image, without changing the box's own size.
        if (isLocked) {
            // Clipping comes before background, so the dimming follows the rounded outline instead
            // of the square box.
            Box(
                modifier = UiPathHelpers.clipRounded(
                    Modifier
                        .matchParentSize(),
                    radius = 12
                ).background(Color.Black.copy(alpha = 0.38f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Lock,
                    contentDescription = "Locked",
                    modifier = Modifier.size(18.dp),
                    tint = androidx.compose.ui.graphics.Color.White
                )
            }
        }
    }
}

@Composable
fun IconWithLabel(iconRes: Int, label: String, onClick: () -> Unit) {
    val palette = zalrotorHomeColors()
    // Padding is applied before clickable, so the 12dp outer margin does not respond to taps. Only
    // the card itself does.
    Card(
        modifier = Modifier
            .padding(12.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = palette.background),
        border = BorderStroke(1.dp, palette.borderSubtle)
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = label,
                modifier = Modifier.size(36.dp)
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = label,
                style = TextStyle(
                    color = palette.textPrimary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

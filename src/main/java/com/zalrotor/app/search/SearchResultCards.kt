/*
 * Draws the rows, cards and headers that fill the search screen's lists. Most hold no state of
 * their own. The clickable ones report taps through a callback with no argument, so the caller
 * decides what a tap does. ProductResultItem also records an impression through ImpressionTracker
 * when it is composed, and turns the product's image id into a public URL with
 * SupabaseImageUrlManager.
 */
package com.zalrotor.app.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material.icons.filled.TravelExplore
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.zalrotor.app.selling.productMetrics.ImpressionTracker
import com.zalrotor.app.utility_and_data.SupabaseImageUrlManager

// The cards and headers of the search screen's lists.

/** A list header: the icon, then the title in bold. */
@Composable
internal fun SectionHeader(title: String, icon: ImageVector) {
    // The icon has no content description, so screen readers read only the title; the primary tint
    // sets it apart from the compact header.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(8.dp))
        Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }
}

/** The smaller header of the landing lists. */
@Composable
internal fun CompactSectionHeader(title: String, icon: ImageVector) {
    // Same layout as SectionHeader but tighter: 8 dp vertical padding, a 16 dp icon and labelLarge
    // text, with icon and text both in the muted onSurfaceVariant colour.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.width(6.dp))
        Text(title, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** One recent search: tapping it searches again. */
@Composable
internal fun ModernSearchItem(text: String, onClick: () -> Unit) {
    // clickable comes before the padding, so the whole padded row is the tap target. The callback
    // takes no argument, so the caller binds the search text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Default.History, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.width(12.dp))
        // weight(1f) keeps the text inside the row on one line with an ellipsis, so a long query
        // never wraps.
        Text(text, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A category card of the landing grid. */
@Composable
internal fun CompactCategoryCard(category: String, onClick: () -> Unit) {
    // fillMaxWidth makes the card take its cell's width. The 4 dp padding before clickable leaves
    // a margin around the card that does not respond to taps.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
    ) {
        // Text is centred in the card, and names longer than two lines are cut with an ellipsis.
        Text(
            text = category,
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** A category, subcategory or brand suggestion: icon, title, subtitle and an arrow. */
@Composable
internal fun SuggestionCard(title: String, subtitle: String, icon: ImageVector, onClick: () -> Unit) {
    // The padding before clickable keeps the 16 dp side margins out of the tap area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(12.dp))
            // The weighted column holds the title and subtitle between the icon and the arrow.
            // Only the title is limited to one line, so a long subtitle can wrap.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}

/**
 * One product result. Its impression is recorded once per product id while it is on screen; the
 * image is the product's profile image from storage.
 */
@Composable
internal fun ProductResultItem(
    product: ProductSearchResult,
    imageUrlManager: SupabaseImageUrlManager,
    impressionTracker: ImpressionTracker,
    onClick: () -> Unit,
) {
    // Keyed on the product id, the effect runs when the row enters composition and again only when
    // the id changes, not on other recompositions. A row scrolled out of a lazy list and back runs
    // it again.
    LaunchedEffect(product.id) { impressionTracker.trackImpression(product.id) }
    // The URL is worked out once per image id; a null id leaves the model null, so AsyncImage
    // loads nothing.
    val imageUrl = remember(product.profileImageId) { product.profileImageId?.let(imageUrlManager::getPublicUrl) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The Box is a fixed 64 dp clipped to rounded corners, and Crop fills it, so images of any
        // shape show as equal squares.
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(8.dp)),
        ) {
            AsyncImage(
                model = imageUrl,
                contentDescription = product.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(product.title, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // toInt() drops any fraction without rounding or grouping, so a price of 1499.99 shows
            // as "KSh 1499", unlike the grouped price on saved item cards.
            Text("KSh ${product.price.toInt()}", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
            // listOfNotNull skips missing parts before joining. Category "Phones", no brand and
            // condition "Used" give "Phones · Used"; with all three null the line is empty.
            Text(
                text = listOfNotNull(product.categoryName, product.brandName, product.condition).joinToString(" · "),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

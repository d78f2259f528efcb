/*
 * Renders product entries for a product grid and list in Jetpack Compose: a horizontal list row
 * built from a ProductSummary, and a grid card built from a Product that switches between a retail
 * and a wholesale layout. ProductCardX records an impression through the metrics callback and
 * reads watermarked bitmaps from the view model's cache, keyed by profile image URL. It also hands
 * each layout a callback that asks the view model to load that image. Until a bitmap is in the
 * cache, the layouts draw an animated shimmer from rememberShimmerBrush. Each layout stacks a
 * shared out-of-stock overlay on its image when available quantity is zero or less.
 */
package app.productgrid.image

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.theme.zalrotorHomeColors
import app.ui.graphics.ClipRounded
import app.ui.lambdas.ActionCoroutine
import coil.compose.AsyncImage
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.databaseRepositories.ProductSummary
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductGridViewModel
import com.zalrotor.app.selling.productMetrics.ProductMetricsCallback
import productdetail.Badge
import java.text.NumberFormat

/**
 * Small pill showing a product condition, tinted by matching the lowercased text, so "New", "NEW"
 * and "new" all get the same colour while the original spelling is displayed.
 */
@Composable
private fun ConditionChip(condition: String) {
    val shape = RoundedCornerShape(12.dp)
    // The background is the same colour as the text for each case, only at 20% alpha, so the two
    // when blocks must be kept in step when a case is added.
    val backgroundColor = when (condition.lowercase()) {
        "new" -> Color(0xFF10B981).copy(alpha = 0.2f)
        "used" -> Color(0xFFF59E0B).copy(alpha = 0.2f)
        else -> Color(0xFF6B7280).copy(alpha = 0.2f) // Gray for others
    }
    val textColor = when (condition.lowercase()) {
        "new" -> Color(0xFF10B981)
        "used" -> Color(0xFFF59E0B)
        else -> Color(0xFF6B7280) // Gray for others
    }

    Surface(
        shape = shape,
        color = backgroundColor,
        modifier = Modifier.wrapContentWidth()
    ) {
        Text(
            text = condition,
            color = textColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
        )
    }
}

/**
 * One row of the list view: a fixed 116 by 124 dp image card on the left and a details column on
 * the right, split into a title block at the top and a price block at the bottom.
 */
@Composable
fun ListViewCard(productSummary: ProductSummary, modifier: Modifier = Modifier) {
    val colors = zalrotorHomeColors()
    // The wholesale flag drives the price source, the badge choice, the price colour and whether
    // MOQ is shown, so all of these switch together.
    val isWholesale = productSummary.isShopToShop
    // A null price shows as "Ksh 0". The number is grouped by NumberFormat for the device's
    // default locale, so separators differ between locales.
    val priceText = if (isWholesale) {
        "Ksh ${NumberFormat.getNumberInstance().format(productSummary.wholesalePrice?.toInt() ?: 0)}"
    } else {
        "Ksh ${NumberFormat.getNumberInstance().format(productSummary.price?.toInt() ?: 0)}"
    }
    //area / county; location display
    val locationText = listOfNotNull(productSummary.area, productSummary.county)
        .filter { !it.isBlank() }
        .joinToString(", ")
        .ifBlank { "Location unavailable" }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Left: Image container
        Card(
            modifier = Modifier.size(width = 116.dp, height = 124.dp),
            shape = RoundedCornerShape(12.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                AsyncImage(
                    model = productSummary.profileImageUrl,
                    contentDescription = productSummary.title,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // The overlay comes after AsyncImage inside the Box, so it is drawn on top of the
                // loaded picture.
                if (productSummary.availableQuantity <= 0) {
                    OutOfStockImageOverlay()
                }
            }
        }
        // The details column below takes weight 1f, which gives it whatever width is left after
        // the 116 dp image and this 16 dp gap.
        Spacer(Modifier.width(16.dp))
        // Right: details column
        Column(
            modifier = Modifier
                .weight(1f)
                .height(124.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Top portion: title and badges
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is capped at two lines so that it and the badges fit inside the fixed
                // 124 dp column height.
                Text(
                    text = productSummary.title,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.textPrimary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(4.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Offer and the second badge can both appear; the Offer badge always comes
                    // first in the row.
                    if (productSummary.isOffer) {
                        Badge(text = "Offer", background = Color(0xFFEC4899))
                    }
                    // A wholesale item shows the Wholesale badge instead of its condition, so
                    // condition never appears on wholesale rows.
                    if (isWholesale) {
                        Badge(
                            text = "Wholesale",
                            background = Color(0xFFF59E0B)
                        )
                    } else {
                        productSummary.condition?.takeIf { !it.isBlank() }?.let {
                            Badge(text = it, background = colors.textPrimary)
                        }
                    }
                }
            }
            // Bottom portion: price, MOQ, and location
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The column uses SpaceBetween at the same 124 dp height as the image card, which
                // pushes this price block to the bottom edge of the image.
                Text(
                    text = priceText,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = if (isWholesale) Color(0xFFF59E0B) else Color(0xFF34D399)
                )
                // MOQ is shown only when the item is wholesale and has a non-null MOQ; the extra 2
                // dp spacer is added only together with it.
                if (isWholesale && productSummary.moq != null) {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = "MOQ ${productSummary.moq}",
                        style = MaterialTheme.typography.bodySmall,
                        color = colors.textSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(Modifier.height(4.dp))
                Text(
                    text = locationText,
                    style = MaterialTheme.typography.bodySmall,
                    color = colors.textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Fills its parent and dims it with 58% black under a centred label. Callers place it last in an
 * image Box so it covers everything drawn before it there.
 */
@Composable
private fun OutOfStockImageOverlay() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.58f)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "OUT OF STOCK",
            color = Color.White,
            fontWeight = FontWeight.Black,
            fontSize = 14.sp
        )
    }
}

/**
 * Grid card for one Product. It picks the retail or wholesale body and wires both to the view
 * model's watermarked image cache.
 */
@Composable
fun ProductCardX(
    product: Product,
    showWatermark: Boolean,
    watermarkText: String,
    model: ProductGridViewModel,
    metricsCallback: ProductMetricsCallback,
    onClick: () -> Unit,
    modifier : Modifier= Modifier
) {
    val colors = zalrotorHomeColors()

    //Increment impression...
    LaunchedEffect(product.id) {
        // Keyed on product.id, this effect runs when the card enters composition and again if the
        // id changes, but not on plain recompositions of the same product.
        ActionCoroutine(
            coroutineCallback = metricsCallback,
            action = { impressionCount(product) },
            message = null
        ).execute()
    }

    val isWholesale = product.isShopToShop
    // Card styling depends on the wholesale flag: wholesale gets 8 dp corners, a 1 dp border, 4 dp
    // elevation and the card background; retail gets square corners, a hairline border, no
    // elevation and a transparent container.
    val borderColor = if (isWholesale) Color(0xFFF59E0B).copy(alpha = 0.6f)
    else Color(0xFF10B981).copy(alpha = 0.2f)
    
    Card(
        onClick = onClick,
        shape = if (isWholesale) RoundedCornerShape(8.dp) else RectangleShape,
        border = BorderStroke(if (isWholesale) 1.dp else Dp.Hairline, borderColor),
        elevation = CardDefaults.cardElevation(defaultElevation = if (isWholesale) 4.dp else 0.dp),
        colors = CardDefaults.cardColors(containerColor = if (isWholesale) colors.cardBackground else Color.Transparent),
        modifier = modifier.fillMaxWidth()
    ) {
        // Everything inside the card is composed for every product; showWatermark only decides
        // whether watermarkText is drawn on the loaded image (an empty text draws nothing).
        val cache by model.watermarkedImageCache.collectAsState()
        // The cache is a map keyed by profile image URL; a missing entry gives null, and the
        // layouts show the shimmer until a later emission, observed through collectAsState,
        // supplies the bitmap.
        val watermarkedBitmap = cache[product.profileImageUrl]
        // The watermark text is passed on only when showWatermark is true; both layouts receive
        // the same load callback built from it.
        val shownWatermark = if (showWatermark) watermarkText else ""

        if (isWholesale) {
            WholesaleGridContent(
                product = product,
                bitmap = watermarkedBitmap,
                onLoaded = { context -> model.loadWatermarkedImage(context, product, shownWatermark) }
            )
        } else {
            RetailGridContent(
                product = product,
                bitmap = watermarkedBitmap,
                onLoaded = { context -> model.loadWatermarkedImage(context, product, shownWatermark) }
            )
        }
    }
}

/**
 * Retail grid body: a variable-height image with a verification icon, then price and delivery row,
 * title, location and optional condition chip.
 */
@Composable
private fun RetailGridContent(
    product: Product,
    bitmap: Bitmap?,
    onLoaded: (Context) -> Unit
) {
    val colors = zalrotorHomeColors()
    val context = LocalContext.current
    // Keyed on Unit, so the image load is requested once each time this content enters
    // composition.
    LaunchedEffect(Unit) {
        onLoaded(context)
    }
    val brush = rememberShimmerBrush()
    
    // Whether the product offers any delivery option
    val hasDelivery = remember(product.availableDeliveryKeys) {
        product.availableDeliveryKeys.any { it in listOf("zalrotor_delivery", "seller_delivery") }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(top = 8.dp, start = 6.dp, end = 6.dp)
    ) {
        Box(
            modifier = ClipRounded(
                modifier = Modifier
                    .padding(2.dp)
                    .fillMaxWidth(),
                shape = 8.dp
            ),
            contentAlignment = Alignment.TopStart
        ) {
            if (bitmap != null) {
                // Fit inside heightIn keeps the whole image visible, with its height clamped
                // between 140 and 270 dp.
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 140.dp, max = 270.dp)
                )
            } else {
                // Remembered so the placeholder keeps one of the three heights across
                // recompositions instead of jumping on every shimmer frame.
                val randomHeight = remember { listOf(140.dp, 160.dp, 180.dp).random() }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(randomHeight)
                        .background(brush)
                )
            }
            
            // The verification icon is drawn for every retail card, aligned to the top-right
            // corner of the image Box.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    imageVector = Icons.Default.CheckCircleOutline,
                    contentDescription = "Verified",
                    tint = Color.Green.copy(alpha = 0.9f),
                    modifier = Modifier
                        .size(16.dp)
                )
            }
            // Drawn last in the Box, so the overlay also covers the verification icon.
            if (product.availableQuantity <= 0) {
                OutOfStockImageOverlay()
            }
        }
        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Ksh ${NumberFormat.getNumberInstance().format(product.price?.toInt() ?: 0)}",
                style = MaterialTheme.typography.titleSmall,
                color = colors.retailPriceText,
                fontWeight = FontWeight.Bold
            )

            if (hasDelivery) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(3.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.LocalShipping,
                        contentDescription = "Delivery available",
                        tint = Color(0xFF2DD4BF),
                        modifier = Modifier.size(11.dp)
                    )
                    Text(
                        text = "Delivery",
                        color = Color(0xFF2DD4BF),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = product.title,
            style = MaterialTheme.typography.bodyMedium,
            color = colors.textPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            text = "${product.area ?: ""}, ${product.county ?: ""}",
            style = MaterialTheme.typography.bodySmall,
            color = colors.textSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // The chip and its 4 dp spacer are added only for a non-blank condition.
        if (!product.condition.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            ConditionChip(condition = product.condition)
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Wholesale grid body: a fixed 130 dp cropped image with WHOLESALE and MOQ badges, then title and
 * unit price.
 */
@Composable
private fun WholesaleGridContent(
    product: Product,
    bitmap: Bitmap?,
    onLoaded: (Context) -> Unit
) {
    val colors = zalrotorHomeColors()
    val context = LocalContext.current
    // As in the retail body, the load request runs once each time this content enters composition.
    LaunchedEffect(Unit) {
        onLoaded(context)
    }
    val brush = rememberShimmerBrush()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(130.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop fills the fixed 130 dp box, so every wholesale card has the same image height,
            // whether it shows the bitmap or the placeholder.
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                Box(modifier = Modifier.fillMaxSize().background(brush))
            }

            // Wholesale Badge
            Surface(
                color = Color(0xFFF59E0B),
                shape = RoundedCornerShape(topStart = 8.dp, bottomEnd = 8.dp)
            ) {
                Text(
                    text = "WHOLESALE",
                    color = colors.onAccent,
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.Black,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
                )
            }

            // MOQ Badge
            Surface(
                color = Color.Black.copy(alpha = 0.8f),
                shape = RoundedCornerShape(4.dp),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(4.dp)
            ) {
                // A null MOQ is displayed as 1.
                Text(
                    text = "MOQ: ${product.moq ?: 1}",
                    color = Color(0xFFF59E0B),
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
                )
            }
            // Drawn after both badges, so the dimming covers them as well as the image.
            if (product.availableQuantity <= 0) {
                OutOfStockImageOverlay()
            }
        }

        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = product.title,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium,
                color = colors.textPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = "Unit Price",
                style = MaterialTheme.typography.labelSmall,
                color = colors.textSecondary,
                fontSize = 10.sp
            )
            // A null wholesale price shows as "Ksh 0", grouped for the default locale.
            Text(
                text = "Ksh ${NumberFormat.getNumberInstance().format(product.wholesalePrice?.toInt() ?: 0)}",
                style = MaterialTheme.typography.titleMedium,
                color = colors.wholesalePriceText,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Shimmer brush for the image placeholders. It reads an infinitely repeating animation during
 * composition, so every caller recomposes on each frame while the brush is in use.
 */
@Composable
fun rememberShimmerBrush(): Brush {
    val colors = zalrotorHomeColors()
    val shimmerColors = listOf(
        colors.cardBackground.copy(alpha = 0.6f),
        colors.highlight.copy(alpha = 0.4f),
        colors.cardBackground.copy(alpha = 0.6f)
    )
    val transition = rememberInfiniteTransition(label = "shimmer")
    // The value moves linearly from 0 to 1000 over 1000 ms and then restarts, which is about one
    // pixel per millisecond.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing)
        ),
        label = "shimmer_transition"
    )
    // The brush is rebuilt whenever the animated value changes. The gradient runs horizontally and
    // is 300 px wide, so at 500 ms it spans x = 200 to 500; left of it the first colour is used,
    // and right of it the last.
    return remember(translateAnimation.value) {
        Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(translateAnimation.value - 300f, 0f),
            end = Offset(translateAnimation.value, 0f),
        )
    }
}

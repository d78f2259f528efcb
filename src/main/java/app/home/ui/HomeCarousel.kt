package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.material3.carousel.HorizontalUncontainedCarousel
import androidx.compose.material3.carousel.rememberCarouselState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.theme.HomeScreenColors
import app.account.theme.zalrotorHomeColors
import com.zalrotor.app.home.data.CarouselItem

/**
 * A titled, horizontally scrolling row of carousel cards with a "View all" action. A tapped card
 * passes its item to onSelectCommunitySpecials; while lockTaps is true the cards ignore taps and
 * "View all" stays active.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeCarousel(
    title: String,
    communitySpecialsCategories: List<CarouselItem>,
    onSelectCommunitySpecials: (CarouselItem) -> Unit,
    onViewAllCommunityCategories: () -> Unit,
    lockTaps: Boolean = false,
) {
    // Read once per composition and shared by the header and the "View all" link, so both follow
    // the same home palette.
    val colors = zalrotorHomeColors()
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The header row pins the title to the start and "View all" to the end; SpaceBetween puts
        // whatever width is left between them.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // "View all" takes the callback as it is, with no lockTaps check, so it still works
            // while the cards are locked.
            TextButton(onClick = onViewAllCommunityCategories) {
                Text(text = "View all", color = colors.green)
            }
        }
        // Each card sizes itself to the screen width less 16 dp, plus its 8 dp end padding.
        val state = rememberCarouselState { communitySpecialsCategories.size }
        // The item width is the screen width in dp minus 8, read from LocalConfiguration, so it
        // follows a change of configuration such as a rotation. For example, a 360 dp screen gives
        // 352 dp items in a 200 dp tall strip. The 8 dp content padding is added on both sides of
        // the scrolled content.
        HorizontalUncontainedCarousel(
            state = state,
            itemWidth = (LocalConfiguration.current.screenWidthDp - 8).dp,
            modifier = Modifier.fillMaxWidth().height(200.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
        ) { index ->
            carouselItemContent(
                items = communitySpecialsCategories,
                onSelect = { item -> if (!lockTaps) onSelectCommunitySpecials(item) },
                index = index,
            )
        }
    }
}

/**
 * One carousel card, drawn by the CarouselItem card composable.
 */
@Composable
private fun CarouselItemScope.carouselItemContent(
    items: List<CarouselItem>,
    onSelect: (CarouselItem) -> Unit,
    index: Int,
) {
    // The index comes from the carousel, and the state reports the list size as its item count, so
    // the index stays within the list.
    val item = items[index]
    // maskClip is only reachable inside CarouselItemScope, which is why this helper is an
    // extension on it. It clips the card to the carousel's changing mask, with 10 dp rounded
    // corners.
    Box(modifier = Modifier.maskClip(RoundedCornerShape(10.dp))) {
        CarouselItem(item = item, onClicked = { onSelect(item) })
    }
}

/**
 * Placeholder for a carousel whose first result has not arrived: the title (unless showTitle is
 * false) and a row of three card-sized bones.
 */
@Composable
fun HomeCarouselLoading(
    title: String,
    showTitle: Boolean = true,
) {
    // The placeholder uses the same padding and title styling as HomeCarousel, so the layout
    // barely moves when the real carousel replaces it.
    val colors = zalrotorHomeColors()
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // With showTitle false only the bones are drawn. This suits a caller that draws its own
        // header.
        if (showTitle) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // Scrolling is turned off because the row only fills space. It always holds exactly three
        // bones, whatever the item count will turn out to be.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            userScrollEnabled = false,
        ) {
            items(3) {
                updateHomeCarouselBone(
                    modifier = Modifier.width(160.dp).height(180.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = colors,
                )
            }
        }
    }
}

/**
 * Draws an empty rounded box with a filled background and a 1 dp subtle border in the same shape.
 * The caller's modifier comes first in the chain, so its size, weight or aspect ratio is set
 * before the background and border are drawn.
 */
@Composable
private fun updateHomeCarouselBone(
    modifier: Modifier,
    shape: Shape,
    colors: HomeScreenColors,
) {
    Box(
        modifier = modifier
            .background(colors.surfaceBackground, shape)
            .border(1.dp, colors.borderSubtle, shape),
    )
}

/**
 * Two columns of product-card bones shown while the featured grid loads; count is the number of
 * bones, filled row by row.
 */
@Composable
fun FeaturedProductsLoading(count: Int = 4) {
    // For example, a count of 5 is chunked into rows [0, 1], [2, 3] and [4]. A count of 0 draws
    // nothing inside the padded column.
    val colors = zalrotorHomeColors()
    Column(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        (0 until count).chunked(2).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each bone takes an equal share of the row width. The 0.8 aspect ratio makes a
                // bone taller than it is wide, so a 160 dp wide bone is 200 dp tall.
                row.forEach {
                    updateHomeCarouselBone(
                        modifier = Modifier.weight(1f).aspectRatio(0.80f),
                        shape = RoundedCornerShape(12.dp),
                        colors = colors,
                    )
                }
                // An odd last row gets an empty weighted slot, so its single bone keeps half the
                // width instead of stretching across the row.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * Card shown in place of a section that failed to load: message, subtitle and a retry button.
 */
@Composable
fun HomeSectionRetryCard(
    message: String,
    subtitle: String,
    onRetry: () -> Unit,
) {
    val colors = zalrotorHomeColors()
    // The modifier order matters: the first 8 dp padding sits outside the background and border as
    // a margin, and the last 16 dp padding sits inside the card around its content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .background(colors.cardBackground, RoundedCornerShape(12.dp))
            .border(1.dp, colors.borderMid, RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        retryCardContent(colors, onRetry, message, subtitle)
    }
}

/**
 * Adds three children to the card's Column: the bold message, the muted subtitle and the button.
 * The Column spaces them 6 dp apart.
 */
@Composable
private fun retryCardContent(
    colors: HomeScreenColors,
    onRetry: () -> Unit,
    message: String,
    subtitle: String,
) {
    Text(
        text = message,
        color = colors.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
    )
    Text(
        text = subtitle,
        color = colors.textMuted,
        fontSize = 12.sp,
    )
    // The button's content lambda has a RowScope receiver, so retryLabel is declared on RowScope
    // and lays out the icon and its label side by side.
    Button(
        onClick = onRetry,
        colors = ButtonDefaults.buttonColors(containerColor = colors.green),
        shape = RoundedCornerShape(10.dp),
    ) {
        retryLabel(colors)
    }
}

@Composable
private fun RowScope.retryLabel(colors: HomeScreenColors) {
    // The icon has no content description because the "Retry" text next to it already labels the
    // button for accessibility services.
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = colors.darkBackground,
    )
    Spacer(Modifier.width(6.dp))
    Text(text = "Retry", color = colors.darkBackground, fontWeight = FontWeight.SemiBold)
}

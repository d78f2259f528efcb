package app.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.theme.HomeScreenColors
import app.account.theme.zalrotorHomeColors
import app.ui.graphics.UiPathHelpers
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.zalrotor.app.R
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes

/**
 * Shows one 52.dp rounded image, chosen in order: the subcategory's own image, then its preview
 * product image, then a bordered placeholder tile. Only the own-image request sets an error
 * drawable.
 */
@Composable
fun SubcategoryIconArrangement(types: SubcategoryWithProductTypes, onClick: () -> Unit) {
    val subcategoryImageUrl = types.subcategory.imageUrl
    val subcategoryPreviewUrl = types.subcategory.previewProductImageUrl
    Column(
        modifier = Modifier
            .padding(4.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // A null URL and a blank URL are treated alike, and either falls through to the preview
        // URL.
        if (!subcategoryImageUrl.isNullOrBlank()) {
            val iconShape = UiPathHelpers.clipRounded(
              modifier = Modifier.size(52.dp),
                radius = 10f,
            )
            val subcategoryImage = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(data = subcategoryImageUrl)
                    .crossfade(true)
                    .error( R.drawable.broken_image)
                    .build(),
            )
            androidx.compose.foundation.Image(
                painter = subcategoryImage,
                contentDescription = types.subcategory.name,
                modifier = iconShape,
                contentScale = ContentScale.Crop,
            )
        } else if (!subcategoryPreviewUrl.isNullOrBlank()) {
           val iconShape = UiPathHelpers.clipRounded(
              modifier = Modifier.size(52.dp),
                radius = 10f,
            )
            val subcategoryPreview = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(subcategoryPreviewUrl)
                    .crossfade(true)
                    .build(),
            )
            androidx.compose.foundation.Image(
                painter = subcategoryPreview,
                contentDescription = types.subcategory.name,
                modifier = iconShape,
                contentScale = ContentScale.Crop,
            )
        } else {
            // Placeholder tile when the subcategory has no image of its own or of a product
            Box(
                modifier = UiPathHelpers.roundedBorder(
                    modifier = UiPathHelpers.clipRounded(
                        modifier = Modifier.size(52.dp),
                        radius = 10f,
                    ),
                    borderWidth = 1.dp,
                    borderColor = borderColor,
                    radius = 10f,
                ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_launcher_background),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color.White.copy(alpha = 0.28f),
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = types.subcategory.name,
            color = Color.White,
            fontSize = 10.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}


/**
 * The header's Back button calls onSubcategoryClick, despite its name; tapping a tile calls
 * onProductClick with that tile's subcategory.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SubcategoryPreviewPane(
    selectedCategory: CategoryWithSubcategories?,
    isSubcategoryPreviewRefreshing: Boolean,
    onRefreshPreview: () -> Unit,
    onSubcategoryClick: () -> Unit,
    promotionSubtitle: String?,
    onPromotionsClick: () -> Unit,
    desktopRailWidth: Dp = 0.dp,
    onProductClick: (SubcategoryWithProductTypes) -> Unit,
) {
    val colors = zalrotorHomeColors()
    // containerSize is in pixels and is converted with the current density, so 1200 px at density
    // 2 gives 600.dp. Subtracting a desktopRailWidth of 80.dp then leaves a 520.dp pane.
    val viewportWidth: Dp
    with(LocalDensity.current) {
        val size = LocalWindowInfo.current.containerSize
        viewportWidth = size.width.toDp()
    }
    val previewWidth = viewportWidth - desktopRailWidth
    val gridState = rememberLazyGridState()

    // The caller owns isSubcategoryPreviewRefreshing. The indicator stays visible until the caller
    // sets it back to false after onRefreshPreview.
    PullToRefreshBox(
        isRefreshing = isSubcategoryPreviewRefreshing,
        onRefresh = onRefreshPreview,
        modifier = Modifier
            .width(previewWidth)
            .fillMaxHeight(),
    ) {
        // Each of the two columns gets (width - 16.dp padding - 6.dp gap) / 2. With a 520.dp pane,
        // that is (520 - 16 - 6) / 2 = 249.dp per tile.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .width(previewWidth)
                .fillMaxHeight()
                .padding(horizontal = 8.dp),
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The header spans both columns, so the tiles always start on a fresh row beneath it.
            item(span = { GridItemSpan(maxLineSpan) }) {
                // The header is rendered even when selectedCategory is null, and then its title
                // reads "Preview".
                subcategoryPreviewGridItem(
                    subcategories = selectedCategory,
                    colors = colors,
                    onBack = onSubcategoryClick,
                )
            }
            // A null category yields no tiles, so only the header is shown.
            items(selectedCategory?.subcategories.orEmpty()) { subcategory ->
                SubcategoryIconArrangement(subcategory) { onProductClick(subcategory) }
            }
        }
    }
}


@Composable
private fun subcategoryPreviewGridItem(
    subcategories: CategoryWithSubcategories?,
    colors: HomeScreenColors,
    onBack: () -> Unit,
) {
       Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title whatever width the Back button leaves. A long name is cut
            // to one ellipsized line instead of pushing the button off the row.
            Text(
                text = subcategories?.category?.name ?: "Preview",
                modifier = Modifier.weight(1f),
                color = colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            TextButton(
                onClick = onBack,
                modifier = Modifier.wrapContentWidth(),
            ) {
                 subcategoryPreviewBackButton(colors)
            }
        }
}

@Composable
private fun subcategoryPreviewBackButton(colors: HomeScreenColors) {
    Text(
        text = "Back",
        color = colors.green400,
    )
}

/**
 * The alpha byte 0x14 is 20 of 255, about 8% opacity, so the placeholder border is barely visible.
 */
private val borderColor = Color(0x14F8FAFC)

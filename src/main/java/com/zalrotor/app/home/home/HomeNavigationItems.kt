/*
 * Builds a dark, elevated card holding a grid of navigation tiles, and supplies a fixed sample
 * list of items for it. VariantCNavRow reads its available width, picks 2 or 4 columns, computes
 * one equal cell width, then walks the items row by row, drawing each with NavMetaCard and filling
 * the spare slots of the last row with spacers. Each tile reports a tap by passing its item's id
 * to the onItemClick callback that VariantCNavRow forwards unchanged. A tile shows an icon with an
 * optional count badge, a one-line label and, if present, a one-line meta text.
 */
package com.zalrotor.app.home.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp

/** Sample dataset replace with real data wiring as needed */
fun sampleNavItems(): List<NavMetaItem> = listOf(
    NavMetaItem(
        id = "cart",
        label = "Cart",
        icon = Icons.Default.ShoppingCart,
        primaryMeta = "KES 24,500",
        badgeCount = 3
    ),
    NavMetaItem(
        id = "orders",
        label = "Orders",
        icon = Icons.Default.History,
        primaryMeta = "1 active",
        badgeCount = null
    ),
    NavMetaItem(
        id = "explorer",
        label = "Device Search",
        icon = Icons.Default.Search,
        primaryMeta = "",
        badgeCount = null
    ),
    NavMetaItem(
        id = "marketplace",
        label = "Marketplace",
        icon = Icons.Default.Store,
        primaryMeta = "Tech \u2022 Mechanic \u2022 Shop",
        badgeCount = null
    )
)

/** Grid of navigation tiles */
@Composable
fun VariantCNavRow(
    items: List<NavMetaItem>,
    modifier: Modifier = Modifier,
    onItemClick: (String) -> Unit = {}
) {
    // Host card gives elevation + a larger outer shape — background handled by inner gradient
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF0F0F10)),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
    ) {
        // BoxWithConstraints provides maxWidth for responsive column selection
        BoxWithConstraints(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(Color(0xFF0F0F10), Color(0xFF0A0A0B))
                    )
                )
                .padding(horizontal = 4.dp, vertical = 6.dp)
        ) {
            // Dynamic columns: 2 below ~420dp, otherwise 4
            val maxCols = 4
            // Any width under this threshold counts as narrow.
            val wideThreshold = 420.dp
            // For example, a maxWidth of 360dp gives 2 columns and 600dp gives 4.
            val columns = if (maxWidth < wideThreshold) 2 else maxCols
            // Used both for the Row's spacedBy spacing and for the width budget below, so the
            // cells plus the gaps add up to the space that was measured.
            val gap = 12.dp

            // Measure available content width minus inner padding
            val horizontalBias = 8.dp// inner padding to avoid edge overlap
            // With n columns a row has n - 1 gaps: 12dp for 2 columns, 36dp for 4.
            val totalGap = gap * (columns - 1)
            // Worked example: at 400dp, (400 - 8 - 12) / 2 = 190dp per cell; at 600dp, (600 - 8 -
            // 36) / 4 = 139dp. The max clamps a negative result to 0dp, e.g. 10dp wide with 2
            // columns gives (10 - 8 - 12) / 2 = -5dp, which becomes 0dp.
            val cellWidth = max(0.dp, (maxWidth - horizontalBias - totalGap) / columns)

            // Layout rows manually (so spacing behaves exactly)
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rounds up: 5 items in 4 columns gives (5 + 3) / 4 = 2 rows, 4 items gives 1 row,
                // and an empty list gives 0 rows, so nothing is drawn.
                val rows = (items.size + columns - 1) / columns
                // With the four sample items this is 2 rows of 2 on narrow screens and 1 row of 4
                // on wide ones.
                for (r in 0 until rows) {
                    // Each row adds 6dp of vertical padding above and below, which spaces one row
                    // from the next.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(gap),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Every row iterates all column slots, including slots past the end of the
                        // list, so the last row keeps the same layout as the full rows.
                        for (c in 0 until columns) {
                            // Row-major index: with 2 columns, r = 1 and c = 1 gives 3.
                            val idx = r * columns + c
                            // Slots with no item get a weighted Spacer instead of a tile.
                            if (idx < items.size) {
                                // Every tile gets the same cellWidth, so the tiles line up in
                                // columns across rows regardless of their text length.
                                NavMetaCard(
                                    item = items[idx],
                                    modifier = Modifier.width(cellWidth), // fixed, equal widths
                                    onClick = onItemClick
                                )
                            } else {
                                // fill empty cells of the last row
                                Spacer(Modifier.weight(1f))
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Single item card */
@Composable
private fun NavMetaCard(
    item: NavMetaItem,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {}
) {
    // The shadow uses the same 12dp rounded shape as the card. The click handler reports item.id,
    // not the label. The semantics block gives screen readers the description "Navigation: "
    // followed by the label.
    Card(
        modifier = modifier
            .heightIn(min = 32.dp) // flexible whole-card height
            .shadow(
                elevation = 6.dp,
                shape = RoundedCornerShape(12.dp),
            )
            .clickable { onClick(item.id) }
            .semantics { contentDescription = "Navigation: ${item.label}" },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF151516)),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        // Lays out the icon box, a 6dp gap, then the text column, all centred vertically inside
        // 4dp of padding.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 4.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon with optional badge
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .background(Color(0xFF0B0B0C), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The 20dp icon is centred in the 28dp dark box, and the label is used as its
                // content description.
                Icon(
                    imageVector = item.icon,
                    contentDescription = item.label,
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFFFFC857)
                )
                // The badge appears only for a positive count, so null, 0 and negative values hide
                // it; the sample cart item, with a count of 3, shows "3".
                if (item.badgeCount != null && item.badgeCount > 0) {
                    // The 18dp badge starts centred in the 28dp box, with its left edge at 5dp and
                    // top edge at 5dp. The offset moves it 10dp right and 10dp up, to a left edge
                    // of 15dp and a top edge of -5dp. It therefore extends 5dp beyond the box's
                    // top and right edges. A 9dp corner radius on an 18dp square makes it a
                    // circle.
                    Box(
                        modifier = Modifier
                            .offset(10.dp, (-10).dp)
                            .size(18.dp)
                            .background(Color(0xFFEF4444), RoundedCornerShape(9.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Caps the text to fit the circle: 99 shows "99", while 100 or 150 show
                        // "99+".
                        Text(
                            text = if (item.badgeCount > 99) "99+" else item.badgeCount.toString(),
                            color = Color.White,
                            fontSize = 9.sp
                        )
                    }
                }
            }

            // Fixed gap between the 28dp icon box and the text.
            Spacer(modifier = Modifier.width(6.dp))

            // Weight gives the column whatever width the tile has left after the icon box and the
            // spacer, so the texts are bounded and can ellipsize.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // SpaceBetween keeps the label at the start and the meta text at the end when both
                // are present.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The explicit 11.sp argument is merged over the style's 14.sp, and explicit
                    // Text parameters win, so the label renders at 11sp.
                    Text(
                        text = item.label,
                        color = Color(0xFFF5F5F7),
                        fontSize = 11.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium.copy(fontSize = 14.sp)
                    )

                    // Empty meta text is skipped entirely, so a tile such as the sample "Device
                    // Search" shows only its label.
                    val primary = item.primaryMeta
                    if (primary.isNotEmpty()) {
                        // Grey, 12sp, single line, e.g. "KES 24,500" on the sample cart tile.
                        Text(
                            text = primary,
                            color = Color(0xFFCCCCCC),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp)
                        )
                    }
                }

                // Adds 4dp below the label row inside the column, so the text sits slightly above
                // the vertical centre of the tile.
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
    }
}

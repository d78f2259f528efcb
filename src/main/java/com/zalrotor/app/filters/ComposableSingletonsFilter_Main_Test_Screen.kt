/*
 * Holds fixed pieces of composable content for a product filter screen: a white title, white back
 * and reset icons, the filter sections with spacers between them, text and an icon for a search
 * field, and an apply label. Each piece is a val of this object, so it is built once on first
 * access and every caller gets the same lambda instance instead of a new one on each
 * recomposition. The LazyItemScope pieces can only run as lazy list item content, and the RowScope
 * pieces only inside a row slot. One piece reuses another: the reset button takes the refresh icon
 * lambda as its content.
 */
package com.zalrotor.app.filters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.filters.ApplyFilterButton
import app.filters.BrandFilter
import app.filters.CategoryFilter
import app.filters.ColorFilterSection
import app.filters.CustomerReviewsFilter
import app.filters.DiscountFilter
import app.filters.PriceRangeFilter
import app.filters.SizeFilter

// Shared composable lambdas of the filter screen that capture no state.
internal object `ComposableSingletons$Filter_Main_Test_ScreenKt` {
    internal val `lambda$-2023133363`: @Composable () -> Unit = { Text("Filter Products", color = Color.White) }
    /**
     * The "Back" string is the content description that accessibility services read, so it should
     * stay meaningful even though it is never drawn.
     */
    internal val `lambda$1814857709`: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White) }
    internal val `lambda$-2053495206`: @Composable () -> Unit = { Icon(Icons.Default.Refresh, "Reset Filters", tint = Color.White) }
    /**
     * The RowScope receiver fits this piece to a row slot such as a top bar's actions; it wraps
     * the refresh icon in an IconButton so the icon gets a touch target.
     */
    internal val `lambda$-93817160`: @Composable RowScope.() -> Unit = {
        val onClick = remember<() -> Unit> { {} }
        IconButton(onClick, content = `lambda$-2053495206`)
    }
    /**
     * In declaration order the sections run from price to customer reviews, then the apply button,
     * with a 16 dp spacer after each section.
     */
    internal val `lambda$1443290964`: @Composable LazyItemScope.() -> Unit = { PriceRangeFilter() }
    internal val `lambda$1055456509`: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(16.dp)) }
    internal val `lambda$1305557788`: @Composable LazyItemScope.() -> Unit = { CategoryFilter() }
    internal val `lambda$1555659067`: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(16.dp)) }
    internal val `lambda$1805760346`: @Composable LazyItemScope.() -> Unit = { BrandFilter() }
    internal val `lambda$2055861625`: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(16.dp)) }
    internal val `lambda$-1989004392`: @Composable LazyItemScope.() -> Unit = { ColorFilterSection() }
    internal val `lambda$-1738903113`: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(16.dp)) }
    internal val `lambda$-1488801834`: @Composable LazyItemScope.() -> Unit = { SizeFilter() }
    internal val `lambda$-1238700555`: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(16.dp)) }
    internal val `lambda$-942773253`: @Composable LazyItemScope.() -> Unit = { DiscountFilter() }
    internal val `lambda$-692671974`: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(16.dp)) }
    internal val `lambda$-442570695`: @Composable LazyItemScope.() -> Unit = {  }
    internal val `lambda$-192469416`: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(16.dp)) }
    internal val `lambda$57631863`: @Composable LazyItemScope.() -> Unit = { CustomerReviewsFilter() }
    /**
     * This gap is 24 dp rather than 16 dp, which sets the apply button apart from the last filter
     * section.
     */
    internal val `lambda$307733142`: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(24.dp)) }
    internal val `lambda$557834421`: @Composable LazyItemScope.() -> Unit = { ApplyFilterButton() }
    internal val `lambda$590461555`: @Composable () -> Unit = { Text("Search products") }
    /**
     * The "Search" content description is announced by accessibility services in place of the
     * icon.
     */
    internal val `lambda$-1774274892`: @Composable () -> Unit = { Icon(Icons.Default.Search, "Search") }
    /**
     * The RowScope receiver matches the content slot of a Material Button, which lays its content
     * out in a row.
     */
    internal val `lambda$-1413113640`: @Composable RowScope.() -> Unit = {
        Text("Apply Filters", color = Color.White)
    }
}

/*
 * Holds fixed parts of the search screen UI as top-level composable lambdas, each created once
 * when the file is first loaded and then reused wherever the screen passes it as a slot. The
 * receiverless ones fill plain slots such as the placeholder and icon buttons. searchProgressBar
 * needs AnimatedVisibilityScope, so it only fits as AnimatedVisibility content. The LazyItemScope
 * ones are lazy-list item content. None reads state, so each shows the same text and icon on every
 * call.
 */
package com.zalrotor.app.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Style
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val searchPlaceholderText: @Composable () -> Unit = {
    Text("Search for products, parts...")
}

/**
 * The second argument is the content description that accessibility services read aloud, since the
 * icon has no visible label.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
}

internal val clearSearchIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Close, "Clear search")
}

/**
 * With no progress value the indicator runs indeterminate, spanning the full width while a search
 * is pending.
 */
internal val searchProgressBar: @Composable AnimatedVisibilityScope.() -> Unit = {
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
}

internal val categoriesHeader: @Composable LazyItemScope.() -> Unit = {
    SectionHeader("In Categories", Icons.Default.Category)
}

internal val subcategoriesHeader: @Composable LazyItemScope.() -> Unit = {
    SectionHeader("In Subcategories", Icons.Default.Style)
}

internal val brandsHeader: @Composable LazyItemScope.() -> Unit = {
    SectionHeader("In Brands", Icons.Default.Business)
}

internal val productsHeader: @Composable LazyItemScope.() -> Unit = {
    SectionHeader("Products", Icons.Default.ShoppingCart)
}

/**
 * Recent and popular sections use the compact header, unlike the four result groups above.
 */
internal val recentSearchesHeader: @Composable LazyItemScope.() -> Unit = {
    CompactSectionHeader("Recent Searches", Icons.Default.History)
}

internal val itemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(8.dp))
}

internal val popularCategoriesHeader: @Composable LazyItemScope.() -> Unit = {
    CompactSectionHeader("Popular Categories", Icons.AutoMirrored.Filled.TrendingUp)
}

/*
 * Holds stateless composable fragments for the home screen: hint and help texts, dividers,
 * spacers, icons and the update-required header, each emitted wherever a caller places it. Most
 * are extensions on LazyGridItemScope or RowScope, so they can only be called inside a grid item
 * or row lambda, though no body reads anything from its receiver. Colors come from the shared
 * values secondaryText, accentColor and Palette.brightBlueTint, so changing one of those restyles
 * several fragments at once.
 */
package app.home.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Update
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object HomeScreenComposables {

    @Composable
    fun LazyGridItemScope.footerContent() {
        // Delegates entirely to featuredSellersHeaderSection, so the footer shows whatever that
        // section renders.
        featuredSellersHeaderSection()
    }

    @Composable
    fun LazyGridItemScope.categoryHintContent() {
        Text(
            text = "Select a category from the drawer to preview subcategories.",
            color = secondaryText,
            fontSize = 12.sp,
            modifier = Modifier.padding(vertical = 8.dp)
        )
    }


    /**
     * The section, list, product and featured dividers draw the same 3 dp full-width line, but as
     * separate functions a change to one leaves the others as they are.
     */
    @Composable
    fun LazyGridItemScope.sectionDividerContent() {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 3.dp,
            color = app.account.theme.Palette.brightBlueTint
        )
    }

    /**
     * Has no receiver, so it can be used outside a grid or row; because the column fills the
     * width, horizontal centering puts the icon and title in the middle of the available space.
     */
    @Composable
    fun updateRequiredContent() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = androidx.compose.material.icons.Icons.Default.Update,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = Color(0xFF2F81F7)
            )
            Text(
                text = "Update Required",
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * The large and small spacers add 100 dp and 24 dp of vertical gap inside a grid item.
     */
    @Composable
    fun LazyGridItemScope.spacerLargeContent() {
        androidx.compose.foundation.layout.Spacer(Modifier.height(100.dp))
    }

    @Composable
    fun LazyGridItemScope.spacerSmallContent() {
        androidx.compose.foundation.layout.Spacer(Modifier.height(24.dp))
    }

    @Composable
    fun LazyGridItemScope.listDividerContent() {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 3.dp,
            color = app.account.theme.Palette.brightBlueTint
        )
    }

    /**
     * Needs a RowScope receiver, so it fits as the label inside a row, such as a button's content
     * slot.
     */
    @Composable
    fun RowScope.downloadUpdateContent() {
        Text("Download Update")
    }


    @Composable
    fun LazyGridItemScope.productDividerContent() {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 3.dp,
            color = app.account.theme.Palette.brightBlueTint
        )
    }

    /**
     * Wraps FeaturedProductsLoading so it can be placed directly as a grid item.
     */
    @Composable
    fun LazyGridItemScope.featuredProductsLoadingContent() {
        FeaturedProductsLoading()
    }


    @Composable
    fun RowScope.needHelpContent() {
        Text(
            text = "Need help?",
            style = MaterialTheme.typography.labelMedium,
            color = accentColor
        )
    }

    @Composable
    fun LazyGridItemScope.featuredDividerContent() {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 3.dp,
            color = app.account.theme.Palette.brightBlueTint
        )
    }

    @Composable
    fun closeIconContent() {
        // Fixed at 18 dp with no content description, so any label or click handling must come
        // from the caller.
        androidx.compose.material3.Icon(
            imageVector = androidx.compose.material.icons.Icons.Default.Close,
            contentDescription = null,
            tint = secondaryText,
            modifier = Modifier.size(18.dp)
        )
    }

    @Composable
    fun essentialUpdateContent() {
        // Centering applies to each wrapped line within whatever width the caller gives the text.
        Text(
            text = "An essential update is available. Please update to continue using Marketly.",
            color = secondaryText,
            textAlign = TextAlign.Center
        )
    }
}

/*
 * Shows a searchable list of brands and reports the user's choice to the view model and to the
 * navigation callbacks. It collects three flows from the view model: the brand load result picks
 * the body (spinner, error with retry, empty message or list), the selected brand highlights one
 * card, and the selected product type decides which callback runs after a pick. The search text is
 * held locally and filters the loaded list in memory. Both a card tap and the Skip button post a
 * BrandSelectedEvent to the view model before calling a navigation callback, so the view model
 * hears of the choice first.
 */
package listing_screen.selection_screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.utility_and_data.UiResult
import app.listing_screen.ui.BrandSelectedEvent

/**
 * Brand selection screen.
 *
 * Optional step: "Skip" is always shown in the bottom bar.
 *
 * ## State-handling notes
 * - [Loading][UiResult.Loading] / [Error][UiResult.Error] /
 *   [Loaded][UiResult.Success<*>] each have their own body state.
 * - The query filter runs inside [remember] (keyed on search text +
 *   [BrandsUiResult]), so the list is not re-filtered on every recomposition.
 * - Tapping the already-selected brand does nothing.
 */
@Composable
fun ProductBrandSelectionScreen(
    onBrandSelected: (Brand) -> Unit,
    onBack: () -> Unit,
    onSkip: () -> Unit,
    viewmodel: ListingViewmodel
) {
    // Each flow is read with lifecycle awareness, so collection pauses while the screen is below
    // STARTED and resumes with the latest value; any new value recomposes the parts that read it.
    val brandsUiResult by viewmodel.brandsUiResult.collectAsStateWithLifecycle()
    val selectedBrand by viewmodel.selectedBrand.collectAsStateWithLifecycle()
    val selectedProductType by viewmodel.selectedProductType.collectAsStateWithLifecycle()

    // Saveable so search text survives configuration changes / process death
    val searchText = rememberSaveable { mutableStateOf("") }

    // ── In-memory filter ──────────────────────────────────────────────────────
    // Recomputed only when the search text or the brands result changes.
    // A brand matches when its name contains the query (case-insensitive).
    val filteredBrands = remember(searchText.value, brandsUiResult) {
        // Loading and Error give an empty list. The body never reads it in those states, because
        // the when below only uses filteredBrands in the Success branch.
        if (brandsUiResult !is UiResult.Success<*>) return@remember emptyList<Brand>()
        // Only the List part of this cast is checked at runtime. The element type is erased, so
        // the Success data must really hold Brand items, or the failure surfaces later when
        // brand.name is read.
        val brands = @Suppress("UNCHECKED_CAST") ((brandsUiResult as UiResult.Success<*>).data as List<Brand>)
        // A blank query, such as "   ", returns the loaded list unfiltered. Otherwise the query is
        // matched as is, without trimming: "ar" matches "Carbon" and "Star", while " ar" matches
        // only names that contain a space before "ar".
        if (searchText.value.isBlank()) brands
        else brands.filter { brand ->
            brand.name.contains(searchText.value, ignoreCase = true)
        }
    }

    // Dark backgrounds get a fixed palette, light ones use the Material theme
    val isDarkTheme = MaterialTheme.colorScheme.background.luminance() < 0.5f
    // The fixed colours apply only when the theme background's luminance is below 0.5. A
    // near-white background has luminance close to 1 and keeps the Material theme colours.
    val backgroundColor = if (isDarkTheme) Color(0xFF0B0F14) else MaterialTheme.colorScheme.background
    val cardBg = if (isDarkTheme) Color(0xFF161B22) else MaterialTheme.colorScheme.surface
    val primaryTextColor = if (isDarkTheme) Color.White else MaterialTheme.colorScheme.onBackground
    val secondaryTextColor = if (isDarkTheme) Color(0xFF8B949E) else MaterialTheme.colorScheme.onSurfaceVariant
    val dividerColor = if (isDarkTheme) Color(0xFF30363D) else MaterialTheme.colorScheme.outlineVariant

    // The Scaffold passes in padding for the top and bottom bars, and the Box below applies it so
    // the list and the state messages don't slide under either bar.
    Scaffold(
        topBar = {
            Column(modifier = Modifier.background(backgroundColor).statusBarsPadding()) {
                // Header row with the back arrow and the title.
                Row(
                    modifier  = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp),
                    verticalAlignment   = Alignment.CenterVertically
                ) {
                    // Back only calls the callback. It posts no event, so whatever brand the view
                    // model holds stays as it is.
                    IconButton(onClick = onBack) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                            tint               = primaryTextColor
                        )
                    }
                    Text(
                        text       = "Select Brand",
                        color      = primaryTextColor,
                        style      = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold
                    )
                }

                // ── Text search ───────────────────────────────────────
                if (brandsUiResult is UiResult.Success<*> &&
                    @Suppress("UNCHECKED_CAST") ((brandsUiResult as UiResult.Success<*>).data as List<Brand>).isNotEmpty()
                ) {
                    // The field appears only once a non-empty list has loaded. searchText keeps
                    // its value while the field is hidden, so after a retry an old query still
                    // filters the fresh list.
                    TextField(
                        value         = searchText.value,
                        onValueChange = { searchText.value = it },
                        modifier      = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                        placeholder   = { Text("Search brands...") },
                        leadingIcon   = { Icon(Icons.Default.Search, contentDescription = null) },
                        trailingIcon  = {
                            if (searchText.value.isNotEmpty()) {
                                // Setting the text to "" makes the filter return the full list,
                                // and the trailing icon then hides because the text is empty.
                                IconButton(onClick = { searchText.value = "" }) {
                                    Icon(Icons.Default.Close, "Clear")
                                }
                            }
                        },
                        shape = RoundedCornerShape(12.dp),
                        colors = TextFieldDefaults.colors(
                            focusedTextColor        = primaryTextColor,
                            unfocusedTextColor      = primaryTextColor,
                            focusedContainerColor   = cardBg,
                            unfocusedContainerColor = cardBg,
                            focusedIndicatorColor   = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )
                }
                // The divider is drawn in every state, whether or not the search field is shown.
                HorizontalDivider(thickness = 0.5.dp, color = dividerColor)
            }
        },
        bottomBar = {
        Surface(color = cardBg, modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
            // ── Skip ──────────────────────────────────────────────
            TextButton(
                onClick  = { viewmodel.onEvent(BrandSelectedEvent(null)); onSkip() },
                modifier = Modifier.padding(8.dp).fillMaxWidth()
            ) {
                // The enclosing button posts BrandSelectedEvent(null) before onSkip, so the view
                // model is told that no brand was chosen. The label reads as "brand not listed"
                // only when a list has loaded; during loading or after an error it offers a plain
                // skip.
                Text(
                    text  = if (brandsUiResult is UiResult.Success<*>) "My brand isn't listed \u2014 Skip"
                    else "Skip brand selection",
                    color = secondaryTextColor
                )
            }
        }
    },
        containerColor = backgroundColor
    ) { paddingValues ->

        Box(
            modifier         = Modifier.fillMaxSize().padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // Binding the result to a local value lets the Error branch read result.message
            // through a smart cast, without casting again.
            when (val result = brandsUiResult) {

                //  Loading 
                is UiResult.Loading -> {
                    // Shown alone and centred while the load is in progress. There is no list or
                    // search field in this state.
                    CircularProgressIndicator(
                        modifier    = Modifier.align(Alignment.Center),
                        color       = Color(0xFF2F81F7),
                        strokeWidth = 2.dp
                    )
                }

                //  Error 
                is UiResult.Error -> {
                    // Centred error panel: icon, title, detail message and a retry button, spaced
                    // 12dp apart.
                    Column(
                        modifier            = Modifier.align(Alignment.Center).padding(32.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(Icons.Default.CloudOff, null,
                            Modifier.size(48.dp), tint = secondaryTextColor)
                        Text("Couldn't load brands",
                            color = primaryTextColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        // A null message falls back to the generic connection hint.
                        Text(
                            text      = result.message ?: "Check your connection and try again.",
                            color     = secondaryTextColor, fontSize = 13.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(Modifier.height(4.dp))
                        // Retry only asks the view model to load again. The screen reacts solely
                        // through later values of brandsUiResult, for example Loading, then
                        // Success or Error.
                        Button(
                            onClick = { viewmodel.retryLoadBrands()},
                            shape   = RoundedCornerShape(10.dp),
                            colors  = ButtonDefaults.buttonColors(containerColor = Color(0xFF2F81F7))
                        ) { Text("Retry") }
                    }
                }

                //  Loaded (may be empty after filter) 
                is UiResult.Success<*> -> {
                    // The list is empty either because the loaded data had no brands or because
                    // the query matched none. The search text tells the two cases apart in the
                    // heading.
                    if (filteredBrands.isEmpty()) {
                        // No brands at all, or none matching the search
                        Column(
                            modifier            = Modifier.align(Alignment.Center).padding(32.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(Icons.Default.SearchOff, null,
                                Modifier.size(48.dp), tint = secondaryTextColor)
                            // For example, the query "xyz" with no matches shows No brands match
                            // "xyz". A blank query shows "No brands available".
                            Text(
                                text       = if (searchText.value.isBlank()) "No brands available"
                                else "No brands match \"${searchText.value}\"",
                                color      = primaryTextColor,
                                fontSize   = 15.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text("Use the skip option below to continue without selecting a brand.",
                                color = secondaryTextColor, fontSize = 13.sp,
                                textAlign = TextAlign.Center)
                        }
                    } else {
                        // Vertical list with 16dp content padding and 10dp between cards. Only the
                        // visible cards are composed.
                        LazyColumn(
                            modifier            = Modifier.fillMaxSize(),
                            contentPadding      = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // One card per filtered brand. The current selection is found by
                            // comparing ids, so a brand with the same id counts as selected even
                            // if other fields differ.
                            items(filteredBrands) { brand ->
                                // Tapping the already-selected brand is ignored
                                val isCurrentSelection = selectedBrand?.id == brand.id

                                // The selected card has its click disabled and gets a thicker
                                // primary-coloured border and bold text. The other cards get a
                                // thin outline.
                                Card(
                                    modifier  = Modifier.fillMaxWidth().clickable(
                                        enabled = !isCurrentSelection
                                    ) {
                                        // The event is posted first, and let only sequences the
                                        // callback after it; the value onEvent returns is ignored.
                                        // With a product type already chosen, the picked brand
                                        // goes to onBrandSelected. Without one, onSkip runs even
                                        // though the brand was just reported to the view model.
                                        viewmodel.onEvent(BrandSelectedEvent(brand)).let {
                                            if (selectedProductType != null) onBrandSelected(brand) else onSkip()
                                        }
                                    },
                                    shape     = RoundedCornerShape(12.dp),
                                    border    = BorderStroke(
                                        width = if (isCurrentSelection) 1.5.dp else 0.5.dp,
                                        color = if (isCurrentSelection) MaterialTheme.colorScheme.primary
                                        else MaterialTheme.colorScheme.outlineVariant
                                    ),
                                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                                ) {
                                    // Shows the brand name in bold when this card is the current
                                    // selection, normal weight otherwise.
                                    Text(
                                        text       = brand.name,
                                        fontSize   = 15.sp,
                                        fontWeight = if (isCurrentSelection) FontWeight.Bold else FontWeight.Normal,
                                        modifier   = Modifier.padding(horizontal = 20.dp, vertical = 24.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

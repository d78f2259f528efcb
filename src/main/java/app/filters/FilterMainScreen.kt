/*
 * Builds a dark product filter screen with Jetpack Compose. FilterScreen holds the search text and
 * lays out a top bar, a search field and a lazy list of collapsible sections, with an apply button
 * at the end. Each of the seven section composables wraps its options or slider in FilterSection,
 * which owns the expand/collapse flag and the arrow rotation. Slider values and the query live in
 * remembered MutableState that is created by the section or screen and passed down to private
 * content functions, which read it and write it back. FilterMainTestComposables supplies fixed
 * titles, icons and labels as ready-made composable lambdas.
 */
package app.filters

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared composable lambdas used by the filter screen.
 */
object FilterMainTestComposables {

    /**
     * Stored as lambda values rather than functions so they can be passed straight into slot
     * parameters such as TopAppBar's title, the text field's placeholder and leadingIcon, and
     * Button's content.
     */
    val filterProductsTitle: @Composable () -> Unit = { Text("Filter Products") }

    /**
     * Reused by navIconButton and by filterScreenBackButton, so both show the same arrow and
     * content description.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
    }

    /**
     * The RowScope receiver gives this lambda the shape of a Row-scoped slot; it wraps backIcon in
     * an IconButton.
     */
    val navIconButton: @Composable RowScope.() -> Unit = {
        IconButton(onClick = {}) { backIcon() }
    }

    val searchIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Search, contentDescription = "Search", tint = Color.Gray)
    }

    val searchPlaceholderText: @Composable () -> Unit = { Text("Search for filters") }

    /**
     * The RowScope receiver matches the type of Button's content parameter, which is why
     * ApplyFilterButton can pass this lambda directly.
     */
    val applyFiltersText: @Composable RowScope.() -> Unit = { Text("Apply Filters") }
}

/**
 * Renders a tappable header row and shows content below it only while expanded. Each call site
 * keeps its own flag, so sections open and close independently.
 */
@Composable
fun FilterSection(title: String, content: @Composable () -> Unit) {
    // Starts as true, so every section is open on first display; remember keeps the flag across
    // recompositions of this call site.
    var isExpanded by remember { mutableStateOf(true) }
    // Animates between 0 and 180 degrees so the down arrow turns to point up while the section is
    // open. For example, collapsing animates the angle from 180f back toward 0f.
    val rotationAngle by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f
    )

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The whole row is clickable as well as the arrow button, and both flip the same flag, so
        // a tap anywhere on the header toggles the section.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { isExpanded = !isExpanded }
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all remaining width, which pushes the arrow button to the
            // right edge.
            Text(
                text = title,
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f)
            )

            IconButton(
                onClick = { isExpanded = !isExpanded }
            ) {
                Icon(
                    Icons.Default.KeyboardArrowDown,
                    contentDescription = "Expand",
                    tint = Color.White,
                    modifier = Modifier.rotate(rotationAngle)
                )
            }
        }

        // Hidden content leaves composition after the shrink animation ends. Callers remember
        // their slider state outside this content lambda, so the values survive a collapse and
        // reopen.
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            content()
        }
    }
}


/**
 * Stateless field: it shows query and reports each edit through onQueryChange. The caller must
 * store the new value and pass it back, or the typed text will not appear. fillMaxWidth is chained
 * after the caller's modifier, so padding passed in is applied first.
 */
@Composable
fun SearchBar(query: String, onQueryChange: (String) -> Unit, modifier: Modifier = Modifier) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        placeholder = FilterMainTestComposables.searchPlaceholderText,
        leadingIcon = FilterMainTestComposables.searchIcon,
        modifier = modifier.fillMaxWidth(),
        colors = OutlinedTextFieldDefaults.colors(
            unfocusedTextColor = Color.White,
            cursorColor = Color.White,
            focusedBorderColor = Color(0xFF60A5FA),
            unfocusedBorderColor = Color.Gray,
            unfocusedPlaceholderColor = Color.Gray
        )
    )
}

/**
 * Shows a fixed list of four categories as chips inside a collapsible section.
 */
@Composable
fun CategoryFilter() {
    val categories = listOf("Electronics", "Clothing", "Books", "Home & Garden")
    FilterSection(
        title = "Category",
        content = {
            categoryFilterContent(categories)
        }
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun categoryFilterContent(categories: List<String>) {
    // FlowRow wraps chips onto a new line when the width runs out, unlike the plain Rows used for
    // colors and sizes.
    FlowRow(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.Top,
        content = {
            categoryFilterChips(categories, this)
        }
    )
}

/**
 * Declared on FlowRowScope so it can be called inside FlowRow's content; the caller passes that
 * same scope again as the scope argument.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FlowRowScope.categoryFilterChips(categories: List<String>, scope: FlowRowScope) {
    // The end and bottom padding on each chip spaces it from its neighbours both along a line and
    // between wrapped lines. The selected colours take effect only when selected is true.
    categories.forEach { category ->
        FilterChip(
            selected = false,
            onClick = { },
            label = {
                categoryFilterChipLabel(category)
            },
            modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
            colors = FilterChipDefaults.filterChipColors(
                selectedContainerColor = Color(0xFF60A5FA),
                selectedLabelColor = Color.White
            )
        )
    }
}

@Composable
private fun categoryFilterChipLabel(category: String) {
    Text(category)
}
/**
 * Price slider section whose range starts at 20 to 80 inside a 0 to 100 track.
 */
@Composable
fun PriceRangeFilter() {
    // Remembered here, outside the FilterSection content, so the chosen range is kept while the
    // section is collapsed.
    val priceRange = remember { mutableStateOf(20f..80f) }
    FilterSection(
        title = "Price Range",
        content = {
            priceRangeFilterContent(priceRange)
        }
    )
}

@Composable
private fun priceRangeFilterContent(priceRange: MutableState<ClosedFloatingPointRange<Float>>) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // toInt truncates toward zero, so a thumb at 20.7f is shown as 20.
        val start = priceRange.value.start.toInt()
        val end = priceRange.value.endInclusive.toInt()
        // Builds "20 - €80"; the Text below adds a leading euro sign, giving "€20 - €80".
        val range = "$start - €$end"
        Text(
            "€$range",
            color = Color(0xFF60A5FA),
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Every drag reports a new range, which is written into the shared state. That recomposes
        // the label above with the new numbers, and valueRange keeps both thumbs between 0 and
        // 100.
        RangeSlider(
            value = priceRange.value,
            onValueChange = {
                priceRange.value = it
            },
            valueRange = 0f..100f,
            colors = SliderDefaults.colors(
                thumbColor = Color(0xFF60A5FA),
                activeTrackColor = Color(0xFF60A5FA)
            )
        )
    }
}
/**
 * Shows six named colours as swatches inside a collapsible section.
 */
@Composable
fun ColorFilterSection() {
    val colors = listOf("Red", "Blue", "Green", "Yellow", "Black", "White")
    FilterSection(
        title = "Color",
        content = {
            colorFilterSectionContent(colors)
        }
    )
}

@Composable
private fun colorFilterSectionContent(colors: List<String>) {
    // SpaceBetween spreads the swatches across the full width. This row does not wrap, so all six
    // 40dp boxes share one line.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The name is lowercased before matching, so "Red" and "red" map to the same colour. Any
        // name not in the list is drawn gray.
        colors.forEach { colorName ->
            val colorHex = when (colorName.lowercase()) {
                "red" -> Color.Red
                "blue" -> Color.Blue
                "green" -> Color.Green
                "yellow" -> Color.Yellow
                "black" -> Color.Black
                "white" -> Color.White
                else -> Color.Gray
            }

            // RoundedCornerShape with an Int takes a percentage, so each 40dp square gets corners
            // rounded to 20 percent of its size.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(colorHex, RoundedCornerShape(20))
                    .clickable { }
            )
        }
    }
}
/**
 * Shows six clothing sizes as chips in a single non-wrapping row.
 */
@Composable
fun SizeFilter() {
    val sizes = listOf("XS", "S", "M", "L", "XL", "XXL")
    FilterSection(
        title = "Size",
        content = {
            sizeFilterContent(sizes)
        }
    )
}

@Composable
private fun sizeFilterContent(sizes: List<String>) {
    // SpaceBetween places the first chip at the start, the last at the end, and spreads the rest
    // evenly between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        sizes.forEach { size ->
            FilterChip(
                selected = false,
                onClick = { },
                label = {
                    sizeFilterChipLabel(size)
                }
            )
        }
    }
}

@Composable
private fun sizeFilterChipLabel(size: String) {
    Text(size)
}
/**
 * Shows four brands as wrapping chips, laid out the same way as CategoryFilter.
 */
@Composable
fun BrandFilter() {
    val brands = listOf("Apple", "Samsung", "Sony", "LG")
    FilterSection(
        title = "Brand",
        content = {
            brandFilterContent(brands)
        }
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun brandFilterContent(brands: List<String>) {
    FlowRow(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.Top,
        content = {
            brandFilterChips(brands, this)
        }
    )
}

/**
 * Called from brandFilterContent with the FlowRow's own scope, both as receiver and as the scope
 * argument.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FlowRowScope.brandFilterChips(brands: List<String>, scope: FlowRowScope) {
    brands.forEach { brand ->
        FilterChip(
            selected = false,
            onClick = { },
            label = {
                brandFilterChipLabel(brand)
            },
            modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
            colors = FilterChipDefaults.filterChipColors(
                selectedContainerColor = Color(0xFF60A5FA),
                selectedLabelColor = Color.White
            )
        )
    }
}

@Composable
private fun brandFilterChipLabel(brand: String) {
    Text(brand)
}
/**
 * Minimum-discount slider section that starts at 0.
 */
@Composable
fun DiscountFilter() {
    val discountValue = remember { mutableStateOf(0f) }
    FilterSection(
        title = "Minimum Discount",
        content = {
            discountFilterContent(discountValue)
        }
    )
}

@Composable
private fun discountFilterContent(discountValue: MutableState<Float>) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label truncates the slider value, so 37.9f reads "37% off or more".
        Text(
            "${discountValue.value.toInt()}% off or more",
            color = Color(0xFF60A5FA),
            fontWeight = FontWeight.Bold
        )

        // The slider is continuous, with no steps, over 0 to 100. Each change is written back into
        // the remembered state, so the label updates as the thumb moves.
        Slider(
            value = discountValue.value,
            onValueChange = {
                discountValue.value = it
            },
            valueRange = 0f..100f,
            colors = SliderDefaults.colors(
                thumbColor = Color(0xFF60A5FA),
                activeTrackColor = Color(0xFF60A5FA)
            )
        )
    }
}
/**
 * Shows four review-count thresholds as checkbox rows.
 */
@Composable
fun CustomerReviewsFilter() {
    val ratings = listOf("100+", "500+", "1000+", "5000+")
    FilterSection(
        title = "Customer Reviews",
        content = {
            customerReviewsFilterContent(ratings)
        }
    )
}

@Composable
private fun customerReviewsFilterContent(ratings: List<String>) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each threshold gets its own full-width row with a click area, a checkbox and a white
        // label.
        ratings.forEach { rating ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Checkbox(
                    checked = false,
                    onCheckedChange = { },
                    colors = CheckboxDefaults.colors(
                        checkedColor = Color(0xFF60A5FA)
                    )
                )
                // Adds an 8dp gap between the checkbox and its label.
                Spacer(modifier = Modifier.size(8.dp))
                Text(rating, color = Color.White)
            }
        }
    }
}
/**
 * Top-level screen. It owns the search query, which starts empty, fills the screen with a dark
 * background, and forwards onBack to the top bar.
 */
@Composable
fun FilterScreen(onBack: () -> Unit) {
    val searchQuery = remember { mutableStateOf("") }
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color(0xFF111827)
    ) {
        filterScreenContent(onBack, searchQuery)
    }
}

/**
 * Stacks the top bar, then the search field, then the scrolling list of sections in that fixed
 * order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun filterScreenContent(onBack: () -> Unit, searchQuery: MutableState<String>) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val filtersTitle = FilterMainTestComposables.filterProductsTitle

        // Both navigationIcon and the actions slot call onBack.
        TopAppBar(
            title = filtersTitle,
            navigationIcon = { filterScreenBackButton(onBack) },
            actions = { filterScreenBackButton(onBack) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color(0xFF1F2937)
            )
        )

        // Writing each edit back into searchQuery recomposes SearchBar with the new text; without
        // this the field would stay empty.
        SearchBar(
            query = searchQuery.value,
            onQueryChange = { searchQuery.value = it },
            modifier = Modifier.padding(16.dp)
        )

        // Each section is its own lazy item, composed only while it is on screen. State remembered
        // inside a section therefore lasts only while that item stays composed.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            content = {
                item { CategoryFilter() }
                item { PriceRangeFilter() }
                item { ColorFilterSection() }
                item { SizeFilter() }
                item { BrandFilter() }
                item { DiscountFilter() }
                item { CustomerReviewsFilter() }
                item { ApplyFilterButton() }
            }
        )
    }
}

/**
 * Used for both top bar slots, so a tap on either button runs the same onBack.
 */
@Composable
private fun filterScreenBackButton(onBack: () -> Unit) {
    IconButton(
        onClick = { onBack() },
        content = FilterMainTestComposables.backIcon
    )
}
/**
 * Full-width button at the end of the list; its label comes from the shared RowScope lambda.
 */
@Composable
fun ApplyFilterButton() {
    Button(
        onClick = { },
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFF2563EB)
        ),
        content = FilterMainTestComposables.applyFiltersText
    )
}

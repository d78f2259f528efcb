/*
 * Compose screens for picking a county and then an area within it, both reading the same
 * LocationsUiResult flow from LocationViewModel. Each screen collects that flow with lifecycle
 * awareness and keeps its own search query in local state. It passes both to a shared
 * LocationTopBar (title, back button, search field) and to a content composable that chooses
 * between a spinner, a message and a LazyColumn. County names are the keys of the loaded map and
 * area names are its values; each list is sorted, then filtered by a case-insensitive substring
 * match. Choices leave only through the onSelect callbacks, and every colour comes from the single
 * file-level palette.
 */
package app.location.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrotor.app.location.LocationViewModel
import com.zalrotor.app.subscription.TierColorPalette
import ui.LoadedState
import ui.ErrorResult
import ui.ErrorStateWithRetry
import ui.LoadingState
import ui.LocationsUiResult

/**
 * Built once when the file is first used and shared by every composable here, so changing it
 * restyles both screens together.
 */
private val palette = TierColorPalette(1)

/** The loaded locations: each county's areas, keyed by county name (LocationViewModel loads them). */
@Suppress("UNCHECKED_CAST")
private val LoadedState.areasByCounty: Map<String, List<String>>
    get() = items as Map<String, List<String>>

/** Lists the areas of [countyName], filterable by a search query. */
@Composable
fun AreaSelectionScreen(
    countyName: String,
    onBack: () -> Unit,
    onSelectArea: (String) -> Unit,
    stateName: String? = null,
    model: LocationViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and
    // resumes with the latest value after that.
    val result by model.locationsUiResult.collectAsStateWithLifecycle()
    // Plain remember, so the query is reset to empty when this screen leaves composition or the
    // activity is recreated.
    var query by remember { mutableStateOf("") }

    // 1. Calculate the full list of areas first
    val areas =
        remember(result, countyName) {
            (result as? LoadedState)?.areasByCounty?.get(countyName)?.sorted() ?: emptyList()
        }

    // 2. Apply filter based on query
    val filteredAreas =
        remember(areas, query) {
            // A blank query such as "  " shows every area. Otherwise the query is not trimmed:
            // "ham" matches both "Hampton" and "Durham", but " ham" only matches names that
            // contain a space before "ham".
            if (query.isBlank()) areas
            else areas.filter { it.contains(query, ignoreCase = true) }
        }


    // The Scaffold hands its inner padding to the content so the list starts below the top bar.
    Scaffold(
        topBar = {
            areaSelectionTopBar(
                stateName = stateName,
                countyName = countyName,
                onBack = onBack,
                query = query,
                onQueryChange = { query = it })
        },
        containerColor = palette.backgroundColor) { values ->
        areaSelectionContent(
            values = values,
            countyName = countyName,
            areas = areas,
            filteredAreas = filteredAreas,
            query = query,
            result = result,
            onSelectArea = onSelectArea,
        )
    }
}

/**
 * With a stateName the title reads "<stateName> in <countyName>", so stateName "Ohio" and county
 * "Franklin" give "Ohio in Franklin". Without one it falls back to "Select Area in <countyName>".
 */
@Composable
private fun areaSelectionTopBar(
    stateName: String?,
    countyName: String,
    onQueryChange: (String) -> Unit,
    onBack: () -> Unit,
    query: String,
) {
    LocationTopBar(
        title = if (stateName != null) "$stateName in $countyName" else "Select Area in $countyName",
        query = query,
        onQueryChange = onQueryChange,
        onBack = onBack)
}

/**
 * Chooses among the spinner while loading, the empty message, the no-match message and the list,
 * based on the unfiltered and filtered areas.
 */
@Composable
private fun areaSelectionContent(
    values: PaddingValues,
    countyName: String,
    onSelectArea: (String) -> Unit,
    query: String,
    result: LocationsUiResult,
    areas: List<String>,
    filteredAreas: List<String>,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(values),
        contentAlignment = Alignment.TopStart){

        // Branch order matters. Loading wins first, then an empty unfiltered list, and only then
        // an empty filtered list, so the no-match message never hides the loading or no-data
        // states.
        when {
            result is LoadingState -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            // Any non-loading result with no areas for this county lands here. That includes an
            // ErrorResult and a county missing from the map, because areas is then the empty
            // fallback; no retry is offered on this screen.
            areas.isEmpty() && result !is LoadingState -> {
                Box( modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center){
                    Text(
                        "No areas found.",
                        color = palette.contentColor)
                }
            }
            // Reached only when the county has areas but the query excludes all of them.
            filteredAreas.isEmpty() -> {
                EmptyLocationState(query)
            }
            else -> {
                // The first row, "All <county>", is always drawn as selected and ignores the
                // query. It reports an empty string to onSelectArea instead of an area name.
                LazyColumn(modifier = Modifier.fillMaxSize()) { item { LocationItem(
                    title = "📍 All $countyName",
                    isSelected = true,
                    onClick = {
                        onSelectArea("") })
                }
                    // No key is given, so rows are identified by position and duplicate area names
                    // still render.
                    items(filteredAreas) { area ->
                        LocationItem(title = area, onClick = {
                            onSelectArea(area) })
                    }
                }
            }
        }
    }
}


/**
 * First step of the flow. It shows the county names from the same LoadedState map, with stateName
 * as the title when one is given.
 */
@Composable
fun CountySelectionScreen(
    onSelectCounty: (String) -> Unit,
    onBack: () -> Unit,
    stateName: String? = null,
    model: LocationViewModel = hiltViewModel(),
) {
    val result by model.locationsUiResult.collectAsStateWithLifecycle()
    var query by remember { mutableStateOf("") }

    // The model is passed down so the error branch can call retryLoadLocations.
    Scaffold(
        topBar = {
            countySelectionTopBar(
                title = stateName,
                onBack = onBack,
                query = query,
                onQueryChange = { query =it })
            },
        containerColor = palette.backgroundColor
    ) { values ->
        countySelectionContent(
            result = result,
            values = values,
            onSelectCounty = onSelectCounty,
            query = query,
            model = model,
        )

    }
}


/**
 * A null title falls back to "Select County".
 */
@Composable
private fun countySelectionTopBar(
    title: String?,
    query: String,
    onQueryChange: (String) -> Unit,
    onBack: () -> Unit) {
    LocationTopBar(
        title = title?: "Select County",
        query = query,
        onQueryChange = onQueryChange,
        onBack = onBack)
}

@Composable
private fun countySelectionContent(
    values: PaddingValues,
    result: LocationsUiResult,
    onSelectCounty: (String) -> Unit,
    query: String,
    model: LocationViewModel
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(values),
        contentAlignment = Alignment.TopStart) {

        when (result) {
            is LoadingState -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            is ErrorResult -> {
                // A null errorMessage is shown as "Error". Retry goes straight to the view model,
                // and this screen re-renders from whatever result the flow emits next.
                ErrorStateWithRetry(message = result.errorMessage ?: "Error", onRetry = { model.retryLoadLocations() })
            }

            is LoadedState -> {
                // The `as` cast in areasByCounty returns the same map reference, so the remember
                // key only changes with a new result. Keys sort in natural String order, uppercase
                // before lowercase: {"Kent", "essex", "Dorset"} becomes ["Dorset", "Kent",
                // "essex"].
                val countiesList =
                    remember(result.areasByCounty, query) {
                        val allNames = result.areasByCounty.keys.sorted()
                        if (query.isBlank()) allNames
                        else allNames.filter { it.contains(query, ignoreCase = true) }
                    }

                // Empty either because the loaded map has no counties or because the query matches
                // none. With an empty query the message reads No results for "".
                if (countiesList.isEmpty()) {
                    EmptyLocationState(query)
                } else {
                    LazyColumn {
                        items(countiesList) { county ->
                            LocationItem(
                                title = county,
                                onClick = { onSelectCounty(county) })
                            }
                        }
                    }
                }
            }
        }
}


/**
 * A centred message that quotes the query exactly as typed, spaces included.
 */
@Composable
private fun EmptyLocationState(
    query: String
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = "No results for \"$query\"", color = palette.contentColor)
    }
}


/**
 * The whole row is the click target. isSelected only tints the pin with the primary colour and
 * makes the title extra bold.
 */
@Composable
private fun LocationItem(
    title: String,
    isSelected: Boolean = false,
    onClick: () -> Unit
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Icon
            Icon(
                imageVector = Icons.Default.LocationOn,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (isSelected) palette.primaryColor else palette.contentColor
            )

            // A Spacer with 12dp padding on every side takes 24dp of width between the icon and
            // the text.
            Spacer(Modifier.padding(12.dp))

            // Text
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = palette.tertiaryColor,
                fontSize = 15.sp,
                fontWeight = if (isSelected) FontWeight.ExtraBold else FontWeight.Medium)

            // Chevron
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = palette.contentColor)
        }

        // The 16dp inset lines the divider up with the row's horizontal padding.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 0.5.dp, color = palette.highlightColor)
    }
}


@Composable
private fun LocationTopBar(
    title: String,
    query: String,
    onQueryChange: (String) -> Unit,
    onBack: () -> Unit
) {
    // Stacks the app bar, the search row and a divider on the palette background. In the search
    // row the first padding acts as an outer margin, the background and border are drawn inside
    // it, and the last padding insets the icon and text from the border.
    Column(
        modifier = Modifier
            .background(palette.backgroundColor)
    ) {
        // The container colour is set to the palette background so the bar blends with the Column
        // behind it.
        TopAppBar(
            title = {
                topBarTitle(title = title)

            },
            navigationIcon = { navigationIconButton(onBack = onBack) },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = palette.backgroundColor))

        // SEARCH BAR
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                .background(palette.secondaryColor, RoundedCornerShape(12.dp))
                .border(1.dp, palette.highlightColor, RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Search Icon
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = palette.contentColor)

            // Gives 16dp of width between the search icon and the text field.
            Spacer(modifier = Modifier.padding(8.dp))

            // Text Input
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(color = palette.tertiaryColor, fontSize = 14.sp),
                singleLine = true,
                cursorBrush = SolidColor(palette.primaryColor),
                decorationBox = { innerTextField ->
                    searchFieldContent(query = query,
                        content = { innerTextField() })
                })

            // Clear Icon
            if (query.isNotEmpty()) {
                // Shown for any non-empty query, whitespace included. Tapping it sends "" through
                // onQueryChange, so the caller's state, not this field, is what clears.
                Icon(Icons.Default.Clear, contentDescription = "Clear",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable { onQueryChange("") }, tint = palette.contentColor)
            }
        }

        // Separates the search area from the list below.
        HorizontalDivider(color = palette.highlightColor, thickness = 1.dp)
    }
}


/**
 * A back arrow with no content description, so screen readers only announce the button role.
 */
@Composable
private fun navigationIconButton(
    onBack: () -> Unit
) {
    IconButton(onClick = onBack) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null)
    }
}

/**
 * Uses the theme's titleMedium style, coloured from the palette.
 */
@Composable
private fun topBarTitle(
    title: String
) {
    Text(
        text = title,
        style = MaterialTheme.typography.titleMedium,
        color = palette.tertiaryColor)
}

/**
 * The decoration box for the search field. BasicTextField expects innerTextField to be invoked
 * exactly once, so content() is called on every path.
 */
@Composable
private fun searchFieldContent(
    query: String,
    content: @Composable () -> Unit
) {
    Box {
        // The placeholder appears only while the query is empty, so a single typed space already
        // hides it.
        if (query.isEmpty()) Text(
            text = "Search...",
            color = palette.contentColor,
            fontSize = 14.sp)
        // Drawn after the placeholder so the editable text sits on top of it in the Box.
        content()
    }
}

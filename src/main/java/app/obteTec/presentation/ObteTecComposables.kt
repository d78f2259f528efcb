/*
 * Renders a device lookup screen that sits entirely inside the ObteTecComposables object. Typed
 * text goes to the view model through onQueryChanged and comes back as the searchQuery flow. The
 * lookupResult flow picks what the body shows: a progress bar, an error message, a placeholder, or
 * a lazy list of expandable device cards. Each card reads its specs from a JSON object through
 * getSpecValue, and SpecRow hides any spec that has no value. Tapping a card's image stores its
 * URL in screen state, which opens a full-screen dialog until it is dismissed.
 */
package app.obteTec.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrotor.app.subscription.SubscriptionColorPalette
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material.icons.filled.Smartphone
import androidx.compose.material.icons.outlined.BatteryStd
import androidx.compose.material.icons.outlined.Memory
import androidx.compose.material.icons.outlined.Smartphone
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalrotor.app.advancedFeatures.obteTec.presentation.ObteTecViewModel
import com.zalrotor.app.databaseRepositories.product_repository.ObteTecItem
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState

/**
 * Everything below, including the cards, dialogs and helpers, is a member of this object, so
 * callers outside it reach them through ObteTecComposables.
 */
object ObteTecComposables {
    @Composable fun title() {
        Text("Device Lookup", color = colors.primaryColor,
            fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
    @Composable fun backIcon() {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back",
            tint = colors.primaryColor)
    }
    @Composable fun closeIcon() {
        Icon(Icons.Default.Close, null, tint = Color.White)
    }
    /**
     * The scope argument is not read; the receiver lambda further down is what lets this run
     * inside a lazy list item.
     */
    @Composable fun topMatchesHint(scope: LazyItemScope) { Text("Top 20 matches shown. Refine search for more.",
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), color = colors.secondaryColor,
        fontSize = 12.sp,
        textAlign = TextAlign.Center
    ) }

    /**
     * Each val holds one lambda instance, created once when the object is first used, so passing
     * it as a slot hands over the same object on every recomposition instead of a new one.
     */
    val titleLambda: @Composable () -> Unit = { title() }
    val backIconLambda: @Composable () -> Unit = { backIcon() }
    val closeIconLambda: @Composable () -> Unit = { closeIcon() }
    /**
     * A LazyItemScope receiver lambda, so it can be passed straight to a LazyColumn item block; it
     * forwards its receiver as the unused scope argument.
     */
    val topMatchesHintLambda: @Composable LazyItemScope.() -> Unit = { topMatchesHint(this) }

/**
 * One palette instance, created with the object and shared by every composable here, so all
 * colours in this screen come from the same source.
 */
val colors = SubscriptionColorPalette()

/**
 * Shows a short code such as a model number inside a small rounded pill with a thin border.
 */
@Composable
private fun CodePill(code: String) {
    Surface(
        shape = RoundedCornerShape(4.dp),
        color = colors.primaryColor,
        border = BorderStroke(1.dp, colors.surfaceColor)
    ) {
        Text(
            text = code,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            color = colors.outlineColor
        )
    }
}

/**
 * Collapsed, the card shows the image, brand, model, model number and battery code; a tap anywhere
 * on the card toggles an expanded section with price and specs. The image box has its own click
 * handler, which hands an image URL to onItemClick.
 */
@Composable
fun CompactDeviceCard(item: ObteTecItem, onItemClick: (String) -> Unit) {
    // Held with remember rather than a saved state, so a card returns to collapsed whenever it
    // leaves composition and is created again.
    var expanded by remember { mutableStateOf(false) }
    val specs = item.specs

    // animateContentSize comes before clickable in the chain, so the height change when the
    // expanded section appears or disappears is animated.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable { expanded = !expanded },
        shape = RoundedCornerShape(12.dp),
        color = colors.secondaryColor,
        border = BorderStroke(1.dp, colors.surfaceColor)
    ) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.Top) {
            Row(verticalAlignment = Alignment.Top) {
                // Determine image to show: Device Image -> Battery Image -> Null
                val imageUrl = item.deviceImageUrl ?: item.batteryImageUrl

                // The image box is clickable only when there is a URL to open; the URL passed on
                // is the device image if present, else the battery image.
                Box(
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.Black)
                        .clickable(enabled = imageUrl != null) {
                            imageUrl?.let(onItemClick)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Fit keeps the whole image inside the 60dp square, and the black background
                    // fills any space left around it.
                    if (imageUrl != null) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(imageUrl)
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        // With no device image and no battery image, a generic phone icon takes
                        // the image's place.
                        Icon(
                            imageVector = Icons.Default.Smartphone,
                            contentDescription = null,
                            tint = colors.outlineColor
                        )
                    }
                }

                Spacer(modifier = Modifier.width(12.dp))

                // weight(1f) gives this column whatever width the image, spacer and arrow leave,
                // so a long model name is cut with an ellipsis instead of pushing the arrow off
                // the card.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                    Text(
                        item.brandName.uppercase(),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        color = colors.backgroundColor,
                        letterSpacing = 0.5.sp
                    )
                    Text(
                        item.modelName,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = colors.onSurfaceColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The isNullOrBlank check lets modelNumber be passed as a non-null String;
                        // a null or blank model number shows no pill and no spacer.
                        if (!item.modelNumber.isNullOrBlank()) {
                            CodePill(item.modelNumber)
                            Spacer(modifier = Modifier.width(6.dp))
                        }
                        // The battery icon and code appear together, only when a non-blank battery
                        // model exists.
                        if (!item.batteryModel.isNullOrBlank()) {
                            Icon(
                                Icons.Outlined.BatteryStd,
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                tint = colors.outlineColor
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                            Text(
                                item.batteryModel,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                color = colors.outlineColor
                            )
                        }
                    }
                }
                // The arrow points up while expanded and down while collapsed.
                Icon(
                        if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = null, tint = colors.outlineColor
                )
            }
            // The expanded section is a divider, then an optional price row, then the spec rows.
            if (expanded) {
                Spacer(Modifier.height(12.dp)); HorizontalDivider(
                thickness = 0.5.dp,
                color = colors.surfaceColor
            ); Spacer(Modifier.height(12.dp))
                // The price row shows only when marketPrice is non-null and above zero; toInt
                // drops the fraction, so 12999.9 is shown as "KES 12999".
                item.marketPrice?.let { if (it > 0) Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        "Est. Market Price",
                        fontSize = 13.sp,
                        color = colors.outlineColor
                    ); Text(
                    "KES ${it.toInt()}",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = colors.errorColor
                )
                } }
                // Each SpecRow hides itself when its value is null or blank, so missing specs
                // leave no empty rows.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The "screen_size" key is tried first and "display" is used only when
                    // screen_size is missing or JSON null.
                    SpecRow(
                        Icons.Outlined.Smartphone,
                        "Display",
                        getSpecValue(specs, "screen_size")
                            ?: getSpecValue(specs, "display")
                    )
                    // The same fallback applies here: "processor" first, then "chipset".
                    SpecRow(
                        Icons.Outlined.Memory,
                        "Processor",
                        getSpecValue(specs, "processor")
                            ?: getSpecValue(specs, "chipset")
                    )
                    // This row always appears, because the built string is never blank; a missing
                    // part shows as "-", so ram "8GB" with no storage reads "8GB / -" and with
                    // neither it reads "- / -".
                    SpecRow(
                        Icons.Outlined.Storage,
                        "Memory",
                        "${getSpecValue(specs, "ram") ?: "-"} / ${getSpecValue(specs, "storage") ?: "-"}"
                    )
                    // The capacity row appears only when the key exists and is not JSON null; a
                    // value of "5000" is shown as "5000 mAh".
                    getSpecValue(specs, "battery_capacity_mAh")?.let {
                        SpecRow(
                            Icons.Outlined.BatteryStd,
                            "Capacity",
                            "$it mAh"
                        )
                    }
                }
            }
        }
    }
}

/**
 * The query and the lookup result are collected from the view model with lifecycle awareness, so
 * collection pauses while the screen is not at least started. The image URL for the dialog is
 * local screen state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ObteTecScreen(
    onBack: () -> Unit,
    model: ObteTecViewModel = hiltViewModel(),
) {
    val searchQuery by model.searchQuery.collectAsStateWithLifecycle()
    val lookupResult by model.lookupResult.collectAsStateWithLifecycle()
    // Null means no dialog is shown; a card's image tap sets it, and dismissing the dialog clears
    // it again.
    var fullScreenImage: String? by remember { mutableStateOf(null) }

    // The app bar and the search row share one Column with the primary background, so together
    // they read as a single header.
    Scaffold(topBar = {
        Column(modifier = Modifier.background(colors.primaryColor)) {
            TopAppBar(
                title = { Text("Device Lookup") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            "Back"
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colors.primaryColor
                )
            )
            // Search field below the app bar
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 12.dp)
                    .background(colors.tertiaryColor, RoundedCornerShape(12.dp))
                    .border(1.dp, colors.surfaceColor, RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.Search,
                    null,
                    Modifier.size(20.dp),
                    tint = colors.outlineColor
                )
                Spacer(Modifier.width(8.dp))
                // Each keystroke goes to onQueryChanged, and the value shown is read back from
                // searchQuery, so the field only ever displays what the view model stores.
                BasicTextField(
                    value = searchQuery,
                    onValueChange = model::onQueryChanged,
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(color = colors.onSurfaceColor, fontSize = 15.sp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    singleLine = true,
                    cursorBrush = SolidColor(colors.backgroundColor),
                    decorationBox = { innerTextField ->
                        if (searchQuery.isEmpty()) {
                            // The placeholder appears only while the query is empty and disappears
                            // with the first typed character.
                            Text(
                                "Model Name or Battery code...",
                                color = colors.outlineColor,
                                fontSize = 15.sp
                            )
                        }
                        innerTextField()
                    }
                )
                // The clear icon appears only when there is text, and clears it through the same
                // onQueryChanged path as typing.
                if (searchQuery.isNotEmpty()) {
                    Icon(
                        Icons.Default.Clear,
                        "Clear",
                        Modifier
                            .size(20.dp)
                            .clickable { model.onQueryChanged("") },
                        tint = colors.outlineColor
                    )
                }
            }
        }
    }, containerColor = MaterialTheme.colorScheme.surfaceVariant) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
        ) {
            // lookupResult is copied into a local val so each branch can smart-cast it, which a
            // delegated property does not allow.
            when (val state = lookupResult) {
                is LoadingState -> Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    LinearProgressIndicator(
                        Modifier.fillMaxWidth(),
                        color = colors.backgroundColor
                    )
                }

                is ErrorResult -> Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text("Search failed. Please try again.", color = Color.Red)
                }

                is LoadedState -> {
                    // When a result loads with no items, what shows depends on the query length:
                    // "a" still shows the initial prompt, while "ab" shows "No devices found".
                    if ((state.items as List<ObteTecItem>).isEmpty()) {
                        if (searchQuery.length > 1) EmptyStateDisplay() else InitialStateDisplay()
                    } else LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        contentPadding = PaddingValues(bottom = 24.dp)
                    ) {
                        // Each card's image tap writes its URL into fullScreenImage, which opens
                        // the dialog below.
                        items(state.items as List<ObteTecItem>) { item ->
                            CompactDeviceCard(item) { imgUrl -> fullScreenImage = imgUrl }
                        }
                    }
                }
            }
        }
    }
    // The dialog is placed after the Scaffold and shown only while a URL is stored; its dismiss
    // callback sets the URL back to null, which closes it.
    fullScreenImage?.let {
        FullScreenImageDialog(
            it
        ) { fullScreenImage = null }
    }
}

/**
 * Shown when a search longer than one character returned no items.
 */
@Composable
private fun EmptyStateDisplay() = Column(
    Modifier.padding(top = 48.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Icon(
        Icons.Default.SearchOff,
        null,
        Modifier.size(64.dp),
        tint = colors.surfaceColor
    ); Spacer(
    Modifier.height(16.dp)
); Text("No devices found", color = colors.outlineColor, fontWeight = FontWeight.Medium)
}

/**
 * usePlatformDefaultWidth = false lets the dialog fill the whole screen width. A tap anywhere on
 * the black background and the close button both call onDismiss.
 */
@Composable
fun FullScreenImageDialog(imageUrl: String, onDismiss: () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .clickable { onDismiss() },
            contentAlignment = Alignment.TopStart
        ) {
            // The URL string is passed directly as the model, and Fit scales the whole image to
            // fit the screen.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
            // The close button sits at the top-end corner on a half-transparent black circle, so
            // it stays visible over light images.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .background(Color.Black.copy(0.5f), CircleShape)
            ) {
                Icon(Icons.Default.Clear, null, tint = colors.onSurfaceColor)
            }
        }
    }
}

/**
 * Shown when a result has loaded with no items and the query is at most one character long.
 */
@Composable
private fun InitialStateDisplay() = Column(
    Modifier
        .fillMaxSize()
        .padding(top = 48.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Icon(
        Icons.Default.Smartphone,
        null,
        Modifier.size(64.dp),
        tint = colors.surfaceColor
    )
    Spacer(Modifier.height(16.dp)); Text(
    "Search any device", color = colors.onSurfaceColor,
    fontWeight = FontWeight.Bold
); Text(
    "Find specs, battery codes, and prices.",
    fontSize = 13.sp,
    color = colors.outlineColor
)
}

/**
 * Returning early on a null or blank value lets callers pass a getSpecValue result straight in;
 * the row then draws nothing.
 */
@Composable
private fun SpecRow(icon: ImageVector, label: String, value: String?) {
    if (value.isNullOrBlank()) return
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            icon,
            null,
            Modifier.size(16.dp),
            tint = colors.outlineColor
        ); Spacer(
        Modifier.width(8.dp)
    ); Text("$label: ", fontSize = 13.sp, color = colors.outlineColor); Text(
        value,
        fontSize = 13.sp,
        color = colors.onSurfaceColor
    )
    }
}

// Returns the spec's text content, or null when the key is missing or holds JSON null
fun getSpecValue(specs: JsonObject, key: String): String? =
    specs[key]?.jsonPrimitive?.takeIf { it !is JsonNull }?.content
}

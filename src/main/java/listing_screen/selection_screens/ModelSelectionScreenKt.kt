/*
 * Builds the model picker from two view models. The selection view model supplies the search text
 * and the load result for the models. The listing view model supplies the chosen brand and the
 * current model, and it receives each choice as a ModelSelectedEvent. The top bar holds the title,
 * the brand name and the search field; the body switches on the load result; the bottom bar offers
 * a null choice. Every choice is sent to the listing view model before onDone is called.
 */
@file:JvmName("ModelSelectionScreenKt")

package listing_screen.selection_screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.listing_screen.ui.ModelSelectedEvent
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.listing_screen.selection_screens.ProductModelSelectionViewModel
import com.zalrotor.app.utility_and_data.UiResult

/**
 * Model selection for the brand picked on the brand screen. A blank search lists the brand's
 * models; typing searches. Picking a model, or "Skip / Other Model", stores the choice in the
 * listing view model and leaves through onDone; the back arrow leaves through onBack.
 */
@Composable
fun ProductModelSelectionScreen(
    onDone: () -> Unit,
    onBack: () -> Unit,
    listingViewModel: ListingViewmodel,
    selectionViewModel: ProductModelSelectionViewModel
) {
    // Each flow is collected only while the screen's lifecycle is at least started, and any new
    // value recomposes the screen.
    val query by selectionViewModel.searchQuery.collectAsStateWithLifecycle()
    val modelsUiResult by selectionViewModel.modelsUiResult.collectAsStateWithLifecycle()
    val selectedModel by listingViewModel.selectedModel.collectAsStateWithLifecycle()
    val selectedBrand by listingViewModel.selectedBrand.collectAsStateWithLifecycle()

    // A luminance below 0.5 counts as a dark theme, which uses the fixed dark colors below; a
    // white background (luminance 1.0) keeps the theme's own colors.
    val isDark = MaterialTheme.colorScheme.background.luminance() < 0.5f
    val backgroundColor = if (isDark) Color(0xFF0B0F14) else MaterialTheme.colorScheme.background
    val textColor = if (isDark) Color.White else MaterialTheme.colorScheme.onBackground
    val dividerColor = if (isDark) Color(0xFF30363D) else MaterialTheme.colorScheme.outlineVariant

    // containerColor paints the area behind the body, and the bottom bar's Surface uses the same
    // color so the two match.
    Scaffold(
        topBar = {
            Column(modifier = Modifier.statusBarsPadding()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = textColor)
                    }
                    Column {
                        Text(
                            text = "Select Model",
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                            color = textColor
                        )
                        // Shows nothing when no brand is stored.
                        Text(
                            text = selectedBrand?.name ?: "",
                            style = MaterialTheme.typography.bodySmall,
                            color = Color(0xFF2F81F7)
                        )
                    }
                }
                // The field shows the view model's query and forwards each edit to
                // onSearchQueryChanged, so the text only changes once that state changes.
                OutlinedTextField(
                    value = query,
                    onValueChange = selectionViewModel::onSearchQueryChanged,
                    placeholder = { Text("Search models") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
                )
                HorizontalDivider(thickness = 0.5.dp, color = dividerColor)
            }
        },
        bottomBar = {
            Surface(color = backgroundColor, modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
                // A null model records that no model was picked. The event is sent before onDone
                // so the choice is stored before the screen leaves.
                TextButton(
                    onClick = {
                        listingViewModel.onEvent(ModelSelectedEvent(null))
                        onDone()
                    },
                    modifier = Modifier.padding(8.dp).fillMaxWidth()
                ) {
                    Text("Skip / Other Model", fontWeight = FontWeight.Bold)
                }
            }
        },
        containerColor = backgroundColor
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The result is bound to a local val so each branch can read its smart-cast message or
            // data from the delegated state.
            when (val result = modelsUiResult) {
                is UiResult.Loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                is UiResult.Error -> Column(
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null message falls back to a fixed text.
                    Text(result.message ?: "Could not load models.", color = textColor)
                }
                is UiResult.Success -> if (result.data.isEmpty()) {
                    // This shows when the load succeeded with no models, for example when a search
                    // matches nothing.
                    Text(
                        text = "No models found.",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.Gray
                    )
                } else {
                    // spacedBy puts 10 dp between the cards, and contentPadding adds 16 dp around
                    // the whole list.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Rows are keyed by id so they keep their identity when the list changes.
                        // A row is highlighted when its id equals the stored model's id, so a
                        // fresh copy of the same model still counts as selected.
                        items(result.data, key = { it.id }) { model ->
                            SelectionItemCard(
                                model.name,
                                null,
                                selectedModel?.id == model.id
                            ) {
                                // Same order as Skip: the model is stored first, then the screen
                                // leaves.
                                listingViewModel.onEvent(ModelSelectedEvent(model))
                                onDone()
                            }
                        }
                    }
                }
            }
        }
    }
}

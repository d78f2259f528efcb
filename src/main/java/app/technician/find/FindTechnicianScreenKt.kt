/*
 * Shows a paged list of technicians for the route's specialization, universe, county and area,
 * driven by the uiState of FindTechnicianViewModel. The main composable starts a load whenever the
 * route changes and forwards the view model's events and auth-prompt pairs to the caller's
 * callbacks. It also asks for the next page once the last list item comes into view. Its body
 * picks one view in a fixed order: progress bar, error with retry, empty message, or the list with
 * an optional location banner, the cards and a retry card for a failed page. The helper
 * composables only render what they are given and pass clicks back.
 */
package app.technician.find

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.technician.FindTechnicianViewModel
import com.zalrotor.app.technician.TechnicianPro
import ui.ErrorStateWithRetry

/**
 * onEvent receives each string the view model emits. onAuthPrompt receives the two parts of each
 * showAuthPrompt pair in order. The view model defaults to the Hilt-provided one, so a caller can
 * pass its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FindTechnicianScreen(
    technician: ZalrotorRoute.FindTechnician,
    onBack: () -> Unit,
    onEvent: (String) -> Unit,
    onAuthPrompt: (String, String) -> Unit,
    viewModel: FindTechnicianViewModel = hiltViewModel()
) {
    // The state is read through .value inside effects and remember blocks, so each read sees the
    // current state rather than one captured at composition.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered here and handed to the LazyColumn, so the paging effect watches the same scroll
    // position the user moves.
    val listState = rememberLazyListState()

    // Keyed on the route object, so a route with different filters restarts the effect and loads a
    // fresh first page, while plain recompositions with the same route do not reload.
    LaunchedEffect(technician) {
        viewModel.loadTechnicians(technician.specializationKey, technician.universeKey, technician.county, technician.area)
    }
    // Keyed on the view model, so collection runs for as long as this screen stays composed with
    // that view model and stops when it leaves.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { onEvent(it) }
    }
    LaunchedEffect(viewModel) {
        viewModel.showAuthPrompt.collect { onAuthPrompt(it.first, it.second) }
    }
    // Requests the next page once the end of the list becomes visible.
    LaunchedEffect(
        listState,
        technician.specializationKey,
        technician.universeKey,
        technician.county,
        technician.area,
        uiState.value.canLoadMore,
        uiState.value.isLoading,
        uiState.value.isLoadingMore,
        uiState.value.error
    ) {
        // The flow emits the current index when collection starts and then only when the index
        // changes. The effect restarts whenever a loading flag or error changes, so once a page
        // finishes, a short list that still fits on screen can request another page without any
        // scrolling.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                val state = uiState.value
                // The index is null when no items are laid out, as while the progress bar, error
                // or empty view replaces the list. Worked case: a banner slot plus 10 technicians
                // with no error card gives totalItemsCount 11, so seeing index 10 passes the end
                // check.
                if (lastVisibleIndex != null &&
                    lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1 &&
                    state.canLoadMore && !state.isLoading && !state.isLoadingMore && state.error == null &&
                    state.loadMoreError == null
                ) {
                    // Uses the same filters as the first load, with loadMore set to mark this as a
                    // next-page request.
                    viewModel.loadTechnicians(technician.specializationKey, technician.universeKey, technician.county, technician.area, loadMore = true)
                }
            }
    }

    // Explains that no expert works right in the requested area and where the shown ones come from.
    val locationNotice = remember(uiState.value.technicians, technician.area, technician.county) {
        // The notice is recomputed only when the technician list, area or county change.
        val area = technician.area
        // A null or blank area, or an empty list, yields no notice.
        if (area != null && !area.isBlank() && uiState.value.technicians.isNotEmpty()) {
            // Worked cases: ranks [2, 2, 3] have no rank 1 and one rank other than 2, so the text
            // adds "or nearby". Ranks [2, 2] give the county-only text, and ranks [1, 3] give no
            // notice.
            if (uiState.value.technicians.none { it.locationRank == 1 }) {
                if (uiState.value.technicians.any { it.locationRank != 2 }) {
                    "We couldn't find verified experts right in " + technician.area +
                        ". Here are the closest available professionals in " + technician.county + " or nearby."
                } else {
                    "We couldn't find verified experts right in " + technician.area +
                        ". Here are the closest available professionals in " + technician.county + "."
                }
            } else {
                // At least one technician has locationRank 1, so no explanation is shown.
                null
            }
        } else {
            null
        }
    }

    // The top bar and the screen background use the same container colour.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        // Uses the area when it is non-null and otherwise the county. A blank but
                        // non-null area is shown as it stands.
                        Text(
                            text = "Experts in " + (technician.area ?: technician.county),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = "Verified Workshop Partners",
                            color = Color.Gray,
                            fontSize = 12.sp
                        )
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(4278914836L))
            )
        },
        containerColor = Color(4278914836L)
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            // Branch order matters: isLoading wins over error, and error wins over an empty list.
            // A list already held is therefore hidden while isLoading is true or an error is set.
            if (uiState.value.isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(4281303543L)
                )
            } else if (uiState.value.error != null) {
                // This branch is only reached with error set; the fallback text only satisfies the
                // nullable type.
                ErrorStateWithRetry(
                    modifier = Modifier.fillMaxSize(),
                    message = uiState.value.error ?: "Could not load experts.",
                    onRetry = viewModel::retryFetch
                )
            } else if (uiState.value.technicians.isEmpty()) {
                // The same area-or-county choice as the title is used.
                EmptyTechnicianState("No experts found in " + (technician.area ?: technician.county) + " yet.")
            } else {
                LazyColumn(
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The banner always takes the first list slot, even when hidden. This is why
                    // totalItemsCount is one more than the number of technicians.
                    item {
                        AnimatedVisibility(visible = locationNotice != null) {
                            // The inner check narrows the nullable string for the banner, because
                            // the visible flag alone does not narrow its type.
                            if (locationNotice != null) {
                                LocationFallbackBanner(locationNotice)
                            }
                        }
                    }
                    // Each card's View button passes that technician to onContactClick.
                    items(uiState.value.technicians) { pro ->
                        TechnicianProCard(pro, onClick = { viewModel.onContactClick(pro) })
                    }
                    // The error card follows the last technician and adds one to totalItemsCount.
                    // The paging guard refuses to load while loadMoreError is set, so further
                    // pages come only through retryLoadMore.
                    if (uiState.value.loadMoreError != null) {
                        item {
                            LoadMoreErrorCard(
                                message = uiState.value.loadMoreError ?: "Couldn't load more experts.",
                                onRetry = viewModel::retryLoadMore
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Centres a fixed heading above the caller's message across the whole box.
 */
@Composable
private fun EmptyTechnicianState(message: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "No experts found",
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = message,
            color = Color(4287337630L),
            fontSize = 14.sp
        )
    }
}

/**
 * The weight lets a long message take the remaining width and wrap before the Retry button rather
 * than pushing it off the row.
 */
@Composable
private fun LoadMoreErrorCard(message: String, onRetry: () -> Unit) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = Color(4279638818L),
        border = BorderStroke(1.dp, Color(4281349693L))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = message,
                modifier = Modifier.weight(1f),
                color = Color(4289837764L),
                fontSize = 13.sp
            )
            Spacer(modifier = Modifier.width(12.dp))
            TextButton(onClick = onRetry) {
                Text("Retry")
            }
        }
    }
}

/**
 * The icon has no content description, so only the message text is read out.
 */
@Composable
private fun LocationFallbackBanner(message: String) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = Color(4279247935L),
        border = BorderStroke(1.dp, Color(4281303543L).copy(alpha = 0.35f))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color(4286366975L)
            )
            Text(
                text = message,
                color = Color(4292340991L),
                fontSize = 13.sp,
                lineHeight = 18.sp
            )
        }
    }
}

/**
 * Renders one technician with avatar, business name, a verified mark when isVerified, name,
 * location line, optional bio, and a View button. Only the button calls onClick; the card surface
 * itself has no click handler.
 */
@Composable
fun TechnicianProCard(pro: TechnicianPro, onClick: () -> Unit) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = Color(4279638818L),
        border = BorderStroke(1.dp, Color(4281349693L))
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dark grey circle sits behind the cropped avatar, so it shows wherever no image
            // is drawn.
            AsyncImage(
                model = pro.avatarUrl,
                contentDescription = null,
                modifier = Modifier.size(56.dp).clip(CircleShape).background(Color.DarkGray),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = pro.businessName,
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    if (pro.isVerified) {
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            imageVector = Icons.Default.Verified,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color(4280518198L)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = pro.name,
                    color = Color.Gray,
                    fontSize = 13.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Only non-null parts are joined. An area plus a county gives "area, county", a
                // null area leaves just the county, and both null give empty text.
                Text(
                    text = listOfNotNull(pro.area, pro.county).joinToString(", "),
                    color = Color(4281303543L),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                // The bio is shown only when it is non-blank and is capped at two lines with an
                // ellipsis.
                if (!pro.bio.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = pro.bio,
                        color = Color(4287337630L),
                        fontSize = 12.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            OutlinedButton(
                onClick = onClick,
                shape = CircleShape,
                border = BorderStroke(1.dp, Color(4281303543L))
            ) {
                Text("View")
            }
        }
    }
}

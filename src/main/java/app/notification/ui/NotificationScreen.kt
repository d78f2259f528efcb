/*
 * Shows the notification list and drives it through the view model. Polling starts when the screen
 * enters composition and stops when it leaves. Three collectors run alongside it: one forwards
 * navigation routes, one turns delete events into snackbars with Undo, and one asks for the next
 * page when the list reaches its end. Under the top bar, a filter row sits above a body that shows
 * a spinner, an error with Retry, an empty state, or the list. The list is grouped into time
 * sections, each with a header, followed by swipeable cards and a paging spinner.
 */
package app.notification.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.NotificationsNone
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.notification.data.NotificationCategory
import com.zalrotor.app.notification.presentation.NotificationViewModel

/**
 * The notifications list: a filter row of categories, the notifications grouped by time, a swipe
 * to delete (with undo) and a tap that marks one read and opens the screen its payload names.
 * Polling runs while the screen is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationScreen(
    viewModel: NotificationViewModel,
    onBack: () -> Unit,
    onNavigate: (ZalrotorRoute) -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so the same host survives recomposition; the event collector and the Scaffold
    // share it.
    val snackbarHostState = remember { SnackbarHostState() }
    // Remembered scroll state; the end-of-list check below reads its layout info.
    val listState = rememberLazyListState()

    // When the view model changes or the screen leaves composition, onDispose calls stop on the
    // old instance before any new start runs, so starts and stops stay paired.
    DisposableEffect(viewModel) {
        viewModel.start()
        onDispose { viewModel.stop() }
    }
    LaunchedEffect(viewModel) {
        viewModel.navEvents.collect { onNavigate(it.route) }
    }
    LaunchedEffect(viewModel) {
        // Events are handled one at a time. showSnackbar suspends until the snackbar is dismissed
        // or its action is tapped, so the next event waits. onAction runs only when Undo is
        // tapped; a timeout or swipe leaves the deletion in place.
        viewModel.events.collect { event ->
            when (event) {
                is ShowSnackbar -> {
                    val result = snackbarHostState.showSnackbar("Deleted", actionLabel = "Undo")
                    if (result == SnackbarResult.ActionPerformed) event.onAction.invoke()
                }
                is ShowError -> snackbarHostState.showSnackbar("Failed to delete")
            }
        }
    }
    // The next page is asked for when the last row comes into view.
    val nearEnd by remember {
        // layoutInfo changes on every scroll frame, but derivedStateOf only notifies readers when
        // this boolean flips. For 20 items, a last visible index of 19 gives 19 >= 19, which is
        // true, and 15 gives false. The count includes headers and the paging row. An empty list
        // gives 0 >= -1, which is true, so the effect below also checks for a non-empty list.
        derivedStateOf {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            last >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // The size key restarts the check after a page arrives. If the list still ends on screen,
    // another page is requested. The key is the unfiltered list size, not the size of the visible
    // rows.
    LaunchedEffect(nearEnd, uiState.allNotifications.size) {
        if (nearEnd && !uiState.isLoading && uiState.allNotifications.isNotEmpty()) viewModel.loadNextPage()
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            TopAppBar(
                title = {
                    Text(if (uiState.unreadCount > 0) "Notifications (${uiState.unreadCount})" else "Notifications")
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    if (uiState.unreadCount > 0) {
                        // Shown only while something is unread.
                        IconButton(onClick = { viewModel.markAllAsRead() }) {
                            Icon(Icons.Default.DoneAll, contentDescription = "Mark all read")
                        }
                    }
                    // Opens the settings of which kinds of notification arrive (NotificationSettingsRoute).
                    IconButton(onClick = { onNavigate(ZalrotorRoute.NotificationSettingsRoute) }) {
                        Icon(Icons.Default.Settings, contentDescription = "Settings")
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Selecting a chip hands the category, or null for All, to the view model.
            FilterRow(uiState.selectedFilter) { viewModel.setFilter(it) }
            Box(modifier = Modifier.fillMaxSize()) {
                // The spinner and the error take over the screen only when there are no rows to
                // show. A reload or failure while rows are present leaves them in place.
                val visible = uiState.visibleNotifications
                when {
                    uiState.isLoading && visible.isEmpty() ->
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    uiState.error != null && visible.isEmpty() ->
                        Column(
                            modifier = Modifier.align(Alignment.Center),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The compiler cannot smart-cast a property read through the state
                            // delegate, so the elvis operator is needed to produce a String.
                            Text(uiState.error ?: "")
                            Spacer(Modifier.height(12.dp))
                            Button(onClick = { viewModel.retry() }) { Text("Retry") }
                        }
                    visible.isEmpty() -> EmptyState()
                    else -> LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                        // groupBy keeps the rows in list order within each section. toSortedMap
                        // orders the sections by the key's natural order, not by when their first
                        // row appears. The header key prefix keeps header keys apart from the
                        // notification ids.
                        visible.groupBy { it.section }.toSortedMap().forEach { (group, rows) ->
                            item(key = "header-$group") {
                                Text(
                                    text = when (group) {
                                        // Any section other than TODAY and THIS_WEEK is labelled
                                        // "Earlier".
                                        NotificationTimeGroup.TODAY -> "Today"
                                        NotificationTimeGroup.THIS_WEEK -> "This week"
                                        else -> "Earlier"
                                    },
                                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 13.sp
                                )
                            }
                            // Keying by id keeps each card's swipe state with its notification
                            // when rows above it are removed.
                            items(rows, key = { it.id }) { notification ->
                                SwipeableNotificationCard(
                                    notification,
                                    onClick = { viewModel.onNotificationClicked(notification) },
                                    onDismiss = { viewModel.deleteNotification(notification.id) }
                                )
                            }
                        }
                        // The paging row comes after every section and counts toward
                        // totalItemsCount, so while it shows, the last index belongs to it.
                        if (uiState.isPaging) {
                            item(key = "paging") {
                                Box(Modifier.fillMaxWidth().padding(20.dp), contentAlignment = Alignment.Center) {
                                    CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Chips for "All" and each category; the selected one is the view model's filter.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterRow(selected: NotificationCategory?, onSelect: (NotificationCategory?) -> Unit) {
    // Horizontal scroll lets chips beyond the screen width be reached, and the remembered state
    // keeps the offset across recompositions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null filter stands for All, so this chip is selected when no category is set.
        FilterChip(selected = selected == null, onClick = { onSelect(null) }, label = { Text("All") })
        // Chips follow the enum's declaration order. The label lowercases the name and capitalises
        // its first letter, so "FOO_BAR" becomes "Foo_bar", keeping the underscore.
        NotificationCategory.entries.forEach { category ->
            FilterChip(
                selected = selected == category,
                onClick = { onSelect(category) },
                label = { Text(category.name.lowercase().replaceFirstChar { it.uppercase() }) }
            )
        }
    }
}

/**
 * One notification card; swiping it away from either side calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeableNotificationCard(
    notification: UiNotification,
    onClick: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    // A swipe in either direction calls onDismiss as soon as the change is confirmed. The card
    // leaves the screen only when its notification drops out of the list state.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value != SwipeToDismissBoxValue.Settled) onDismiss()
            value != SwipeToDismissBoxValue.Settled
        }
    )
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {
            // only while swiping: a read card's surface is see-through and showed it red
            if (dismissState.dismissDirection != SwipeToDismissBoxValue.Settled) Box(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .background(MaterialTheme.colorScheme.errorContainer, RoundedCornerShape(12.dp))
            )
        }
    ) {
        // Unread cards use the secondary container colour and a bold title, while read cards use
        // the plain surface colour.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 4.dp)
                .clickable(onClick = onClick),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (notification.isRead) MaterialTheme.colorScheme.surface
                else MaterialTheme.colorScheme.secondaryContainer
            )
        ) {
            Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.Top) {
                // The dot appears only on unread cards.
                if (!notification.isRead) {
                    Box(
                        Modifier
                            .padding(top = 6.dp, end = 8.dp)
                            .size(8.dp)
                            .background(MaterialTheme.colorScheme.primary, CircleShape)
                    )
                }
                // weight(1f) gives the text the width left after the dot and the time, so a long
                // title cannot push the time off the card.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        notification.title,
                        fontWeight = if (notification.isRead) FontWeight.Normal else FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The message is cut to three lines, and the title above it to one.
                    Text(notification.message, fontSize = 13.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
                }
                // The time string is shown exactly as the notification holds it.
                Text(notification.time, fontSize = 11.sp, modifier = Modifier.padding(start = 8.dp))
            }
        }
    }
}

/**
 * Shown when there is nothing to list.
 */
@Composable
fun EmptyState() {
    // fillMaxSize lets the centred arrangement place the content in the middle of the list area.
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The icon is decorative, so it has no content description and the text below carries the
        // meaning.
        Icon(Icons.Default.NotificationsNone, contentDescription = null, modifier = Modifier.size(56.dp))
        Spacer(Modifier.height(12.dp))
        Text("No notifications yet")
    }
}

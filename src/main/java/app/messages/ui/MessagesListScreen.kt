/*
 * Shows the user's conversation list and keeps it tied to the view model. It collects the list
 * state and the unread count, tells the view model once that the screen opened, and forwards the
 * view model's navigation routes to the same callback the rows use. The body depends on the state
 * type: a loaded list shows either an empty prompt or a lazy list, an error shows a message with
 * Retry, and any other state shows a spinner.
 */
package app.messages.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.messages.model.ConversationSummary
import com.zalrotor.app.messages.presentation.ConversationItemContent
import com.zalrotor.app.messages.presentation.MessageListViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import ui.ErrorResult
import ui.LoadedState

/**
 * Created once at file level, so every call of the screen reads its colours from the same
 * ChatColors instance.
 */
private val inboxPalette = ChatColors()

/**
 * The inbox: the user's conversations, newest data from the local cache. A row opens its
 * conversation through [onConversationClick]; the edit button and the empty state's "Find someone"
 * start a new conversation (the view model opens the search).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageListScreen(
    onConversationClick: (ZalrotorRoute) -> Unit,
    onBackClick: () -> Unit,
    viewModel: MessageListViewModel
) {
    // Collection pauses while the lifecycle is below STARTED, and each new value recomposes the
    // screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Only a count above zero adds "(n)" to the title, so 3 gives "Messages (3)" and 0 gives
    // "Messages".
    val unreadCount by viewModel.unreadMessageCount.collectAsStateWithLifecycle()

    // Keyed on the view model, so this runs once when the screen enters composition and again only
    // if a different view model instance is passed in, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onScreenOpened()
    }
    // This is kept apart from the effect above because collect suspends for the whole life of the
    // effect, so any code placed after it in the same block would never run. Routes the view model
    // emits, such as the one after createNewConversation, reach the same onConversationClick that
    // rows call.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collect { route -> onConversationClick(route) }
    }

    // The inner padding is applied to the Box so the content starts below the top bar.
    Scaffold(
        containerColor = inboxPalette.background,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = if (unreadCount > 0) "Messages ($unreadCount)" else "Messages",
                        color = inboxPalette.textPrimary
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = inboxPalette.textPrimary)
                    }
                },
                actions = {
                    IconButton(onClick = { viewModel.createNewConversation() }) {
                        Icon(Icons.Default.Edit, contentDescription = "New message", tint = inboxPalette.textPrimary)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = inboxPalette.surface)
            )
        }
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Reading uiState once into a local lets the when arms smart-cast it; the delegated
            // property itself cannot be smart-cast.
            when (val state = uiState) {
                is LoadedState -> {
                    // The cast is unchecked, so the elements are only checked as
                    // ConversationSummary when they are read; the view model has to fill
                    // LoadedState with that type.
                    @Suppress("UNCHECKED_CAST")
                    val conversations = state.items as List<ConversationSummary>
                    // An empty list shows a prompt with a button instead of an empty LazyColumn.
                    if (conversations.isEmpty()) {
                        Column(
                            modifier = Modifier.align(Alignment.Center).padding(24.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {
                            Text("No conversations yet", color = inboxPalette.textSecondary)
                            Spacer(Modifier.height(16.dp))
                            Button(onClick = { viewModel.createNewConversation() }) {
                                Text("Find someone")
                            }
                        }
                    } else {
                        // Built once per composition from the whole list and the click callback,
                        // then called with an index for each row.
                        val row = ConversationItemContent(conversations, onConversationClick)
                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            // Keying on conversationId keeps each row's state with its
                            // conversation when the list reorders; Compose throws if two rows
                            // share a key.
                            items(conversations.size, key = { conversations[it].conversationId }) { index ->
                                row(index)
                            }
                        }
                    }
                }
                is ErrorResult -> {
                    Column(
                        modifier = Modifier.align(Alignment.Center).padding(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // When errorMessage is null, this default text is shown instead.
                        Text(state.errorMessage ?: "Could not load your messages", color = inboxPalette.textSecondary)
                        Spacer(Modifier.height(16.dp))
                        Button(onClick = { viewModel.retry() }) {
                            Text("Retry")
                        }
                    }
                }
                else -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

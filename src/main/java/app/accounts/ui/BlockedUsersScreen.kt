package app.accounts.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.accounts.BlockedUsersViewModel
import com.zalrotor.app.community.data.repository.BlockedUser

/**
 * The signed-in user's block list: a top bar with a back arrow, then a spinner while loading, the
 * error, an empty note, or one row per blocked user with an Unblock button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BlockedUsersScreen(
    onBack: () -> Unit,
    viewModel: BlockedUsersViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Blocked Users") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            when {
                uiState.isLoading && uiState.users.isEmpty() -> CircularProgressIndicator()
                uiState.error != null && uiState.users.isEmpty() ->
                    Text(uiState.error ?: "", color = MaterialTheme.colorScheme.error)
                uiState.users.isEmpty() ->
                    Text("You haven't blocked anyone.", color = MaterialTheme.colorScheme.onSurfaceVariant)
                else -> LazyColumn(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(uiState.users, key = { it.id }) { user ->
                        val onUnblock = remember(viewModel, user) { { viewModel.unblockUser(user.id) } }
                        BlockedUserItem(user, onUnblock)
                    }
                }
            }
        }
    }
}

/** One blocked user and the Unblock button. */
@Composable
fun BlockedUserItem(user: BlockedUser, onUnblock: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(user.id, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        TextButton(onClick = onUnblock) { Text("Unblock") }
    }
}

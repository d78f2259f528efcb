/*
 * Shows the users who liked a post, driven by the view model's uiState flow. Each state picks one
 * branch: a centered spinner while loading, an error message, an empty-list message, or a
 * scrollable list of rows. A row tap goes to the caller's onUserClick with that user's id. The
 * follow button calls model.toggleFollow, so a follow change reaches the screen only through a new
 * state emission.
 */
package app.community.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.zalrotor.app.community.domain.model.LikedByUser
import com.zalrotor.app.community.presentation.LikesListViewModel
import app.account.theme.zalrotorCommunityColors
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState

/**
 * The opt-in is needed because TopAppBar and its color defaults are marked experimental in
 * Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LikesListScreen(
    onBack: () -> Unit,
    onUserClick: (userId: String) -> Unit,
    model: LikesListViewModel
) {
    val colors = zalrotorCommunityColors()
    // Collection pauses while the lifecycle is below STARTED, and each new value recomposes the
    // branch choice below.
    val state by model.uiState.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Likes") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Go back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colors.screenBackground,
                    titleContentColor = colors.textPrimary,
                    navigationIconContentColor = colors.textPrimary
                )
            )
        },
        containerColor = colors.screenBackground,
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Binding the state to a local val lets each branch smart-cast it, which is how the
            // LoadedState branch reaches items.
            when (val result = state) {
                is LoadingState -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                is ErrorResult -> Text(
                    text = "Failed to load likes",
                    color = colors.error,
                    modifier = Modifier.align(Alignment.Center)
                )
                is LoadedState -> {
                    // LoadedState gives its items without the LikedByUser element type, so the
                    // list is cast here and the suppression silences the compiler warning about
                    // that cast.
                    @Suppress("UNCHECKED_CAST")
                    val likedUsers = result.items as List<LikedByUser>
                    // An empty result shows a message rather than an empty LazyColumn.
                    if (likedUsers.isEmpty()) {
                        Text(
                            text = "No likes yet",
                            color = colors.mutedText,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            // Keying by id keeps each row's composition tied to its user when the
                            // list changes order or contents. Compose requires these keys to be
                            // unique within the list, so duplicate ids would fail at runtime.
                            items(items = likedUsers, key = { it.id }) { user ->
                                LikedByUserRow(
                                    user = user,
                                    onUserClick = { onUserClick(user.id) },
                                    onFollow = { model.toggleFollow(user.id) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one row with the avatar, the name filling the middle and a follow button at the end. It
 * holds no state of its own, so everything shown comes from the user that is passed in.
 */
@Composable
private fun LikedByUserRow(
    user: LikedByUser,
    onUserClick: () -> Unit,
    onFollow: () -> Unit
) {
    val colors = zalrotorCommunityColors()
    // Because clickable comes before padding, the touch area and ripple cover the whole padded
    // row, not only its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onUserClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads avatarUrl asynchronously, and the placeholder background shows through the
        // circular clip while the image loads or if none arrives. The null description marks the
        // avatar as decorative next to the name.
        AsyncImage(
            model = user.avatarUrl,
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .clip(androidx.compose.foundation.shape.CircleShape)
                .background(colors.placeholderBackground),
            contentScale = ContentScale.Crop
        )

        Spacer(Modifier.width(12.dp))

        // weight(1f) gives the name all the width that the avatar and button leave over, which
        // pushes the button to the row's end.
        Text(
            text = user.name,
            color = colors.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f)
        )

        // Tapping calls toggleFollow whether or not the user is already followed. The label and
        // color change only once uiState emits an updated LikedByUser.
        Button(
            onClick = onFollow,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (user.isFollowing) colors.surfaceVariant else colors.accent,
                contentColor = colors.textPrimary
            ),
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
            modifier = Modifier.height(32.dp)
        ) {
            // The label and the container color both read user.isFollowing, so they switch
            // together.
            Text(
                text = if (user.isFollowing) "Following" else "Follow",
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

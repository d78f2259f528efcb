/*
 * Holds small stateless pieces for the notifications screen: fixed icons, labels and a spinner,
 * plus wrappers that forward to shared helpers. None of them takes a click handler.
 */
package app.notification.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver means this can only be emitted as a lazy list item. The 20 dp padding
 * around a 24 dp spinner gives a row 64 dp tall.
 */
@Composable
private fun LazyItemScope.LoadingItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
            strokeWidth = 2.dp,
        )
    }
}

/**
 * The RowScope receiver means this must be called inside a Row.
 */
@Composable
private fun RowScope.RowActions() {
    showSwipeDeleteBackground()
}

@Composable
private fun BackIcon() {
    // The tint comes from colors, not from the Material theme that the mark-all-read icon uses.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = colors.textSecondary,
    )
}

@Composable
private fun RetryLabel() {
    // The white colour is fixed and does not follow the theme.
    Text(
        text = "Retry",
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 10.dp),
        color = Color.White,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
private fun MarkAllReadIcon() {
    Icon(
        imageVector = Icons.Default.DoneAll,
        contentDescription = "Mark all read",
        tint = MaterialTheme.colorScheme.surfaceVariant,
    )
}

@Composable
private fun Snackbar(data: SnackbarData) {
    showStyledSnackbar(data)
}

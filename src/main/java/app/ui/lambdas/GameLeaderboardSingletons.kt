/*
 * Holds fixed Compose UI pieces as lambdas in a singleton object: a back arrow, a trophy icon, a
 * retry label, a "Weekly Champions" heading, a full-size loading spinner and a bottom spacer. Each
 * public val is created once, when the object initializes, so every caller gets the same lambda
 * instance. Each scoped lambda passes its receiver to a private composable, and only the loading
 * indicator reads that scope.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object GameLeaderboardSingletons {
    val backIconLambda: @Composable () -> Unit = { backIcon() }
    val trophyIconLambda: @Composable RowScope.() -> Unit = { trophyIcon(this) }
    val retryTextLambda: @Composable RowScope.() -> Unit = { retryText(this) }
    /**
     * These three are typed with a LazyItemScope receiver, so they can only be invoked inside a
     * lazy list item.
     */
    val weeklyChampionsLambda: @Composable LazyItemScope.() -> Unit = { weeklyChampionsLabel(this) }
    val loadingIndicatorLambda: @Composable LazyItemScope.() -> Unit = { loadingIndicator(this) }
    val spacerLambda: @Composable LazyItemScope.() -> Unit = { spacer(this) }

    @Composable
    private fun backIcon() {
        // With a null content description, accessibility services treat the arrow as decorative.
        Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = colors.textPrimary
        )
    }

    @Composable
    private fun trophyIcon(scope: RowScope) {
        // Padding comes before size, so the 16 dp end gap sits outside the 24 dp icon, giving a 40
        // dp wide slot.
        Icon(
                imageVector = Icons.Default.EmojiEvents,
                contentDescription = null,
                tint = colors.gold,
                modifier = Modifier.padding(end = 16.dp).size(24.dp)
        )
    }

    @Composable
    private fun retryText(scope: RowScope) {
        Text(text = "Retry", color = colors.accent, fontWeight = FontWeight.Bold)
    }

    @Composable
    private fun weeklyChampionsLabel(scope: LazyItemScope) {
        Text(
                text = "Weekly Champions",
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Bold,
                color = colors.textSecondary,
                modifier = Modifier.padding(bottom = 4.dp)
        )
    }

    @Composable
    private fun loadingIndicator(scope: LazyItemScope) {
        // fillParentMaxSize needs the LazyItemScope receiver. It sizes the box to the list's
        // visible area, so the spinner is centered there rather than in a small item.
        Box(
                modifier = with(scope) { Modifier.fillParentMaxSize() },
                contentAlignment = Alignment.Center
        ) { CircularProgressIndicator(color = colors.accent) }
    }

    @Composable
    private fun spacer(scope: LazyItemScope) {
        // A fixed 80 dp blank item; the scope argument is not used.
        Spacer(modifier = Modifier.height(80.dp))
    }
}

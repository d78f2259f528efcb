/*
 * Keeps the search screen's Compose UI pieces as stored lambda values in one object, so each piece
 * is a single instance reused across compositions. Every ...Lambda value only calls its matching
 * ...Content value, which draws the element itself: back, clear, search, AI search and lock icons,
 * a thin loading bar, section headers, a divider and a placeholder result card. Receiver types
 * decide where each piece can go: the LazyItemScope ones are list items, the
 * AnimatedVisibilityScope one is AnimatedVisibility content, and the ones without a receiver fit
 * icon slots.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object SearchScreenComposables {

    /**
     * Refers to backIconContent, which is declared below. The reference is read only when the
     * lambda runs during composition, after the object is fully initialized, so declaration order
     * here does not matter.
     */
    val backIconLambda: @Composable () -> Unit = {
        backIconContent()
    }

    val backIconContent: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = primaryTextColor
        )
    }

    val discussionsItemLambda: @Composable LazyItemScope.() -> Unit = {
        discussionsItemContent()
    }

    val loadingIndicatorLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        loadingIndicatorContent()
    }

    val peopleItemLambda: @Composable LazyItemScope.() -> Unit = {
        peopleItemContent()
    }

    val placeholderItemLambda: @Composable LazyItemScope.() -> Unit = {
        placeholderItemContent()
    }

    val dividerItemLambda: @Composable LazyItemScope.() -> Unit = {
        dividerItemContent()
    }

    val clearIconLambda: @Composable () -> Unit = {
        clearIconContent()
    }

    val aiSearchIconLambda: @Composable () -> Unit = {
        aiSearchIconContent()
    }

    val recentSearchesHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        recentSearchesHeaderContent()
    }

    val searchIconLambda: @Composable () -> Unit = {
        searchIconContent()
    }

    val clearIconContent: @Composable () -> Unit = {
        Icon(
            Icons.Default.Close,
            contentDescription = "Clear",
            tint = secondaryTextColor
        )
    }

    /**
     * No progress value is passed, so the bar is indeterminate: a full-width 2 dp strip whose
     * track uses the card color.
     */
    val loadingIndicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth().height(2.dp),
            color = accentColor,
            trackColor = cardColor
        )
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    val searchIconContent: @Composable () -> Unit = {
        Icon(
            Icons.Default.Search,
            contentDescription = null,
            tint = secondaryTextColor
        )
    }

    /**
     * The People, Discussions and Recent Searches headers share one helper and differ only in icon
     * and label.
     */
    val peopleItemContent: @Composable LazyItemScope.() -> Unit = {
        recentSearchesSectionHeader(
            Icons.Default.People,
            "People"
        )
    }

    val aiSearchIconContent: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = Icons.Default.Psychology,
                contentDescription = "AI Search",
                tint = secondaryTextColor,
                modifier = Modifier.size(24.dp)
            )
        }
    }

    val placeholderItemContent: @Composable LazyItemScope.() -> Unit = {
        resultCard()
    }

    /**
     * An 8 dp gap comes before the divider, which uses the card color.
     */
    val dividerItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider(color = cardColor)
    }

    val discussionsItemContent: @Composable LazyItemScope.() -> Unit = {
        recentSearchesSectionHeader(
            Icons.Default.ChatBubbleOutline,
            "Discussions"
        )
    }

    /**
     * Adds 4 dp below the header, which the People and Discussions headers do not.
     */
    val recentSearchesHeaderContent: @Composable LazyItemScope.() -> Unit = {
        recentSearchesSectionHeader(
            Icons.Default.Schedule,
            "Recent Searches"
        )
        Spacer(modifier = Modifier.height(4.dp))
    }

    /**
     * Tinted with a fixed color literal instead of the shared color values, and drawn at 10 dp
     * inside a centering Box.
     */
    val lockIconContent: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = Icons.Default.Lock,
                contentDescription = null,
                tint = Color(0xFFFBBF24),
                modifier = Modifier.size(10.dp)
            )
        }
    }

    val lockIconLambda: @Composable () -> Unit = {
        lockIconContent()
    }
}

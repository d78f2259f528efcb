/*
 * Builds the per-index content lambda for a lazy conversation list: each call reads the summary at
 * that index, draws it with ModernConversationItem and a full-width divider below, and navigates
 * to a ConversationRoute when clicked.
 */
package com.zalrotor.app.messages.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zalrotor.app.messages.model.ConversationSummary
import com.zalrotor.app.navigation.ZalrotorRoute

/**
 * The index must lie within items. The click handler is remembered per onNavigate and summary, so
 * it is rebuilt only when either changes.
 */
fun ConversationItemContent(
    items: List<ConversationSummary>,
    onNavigate: (ZalrotorRoute) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index: Int ->
    val summary = items[index]
    val onClick = remember(onNavigate, summary) {
        {
            // A null otherUserName becomes "Unknown User"; the other fields pass through
            // unchanged.
            onNavigate(
                ZalrotorRoute.ConversationRoute(
                    conversationId = summary.conversationId,
                    otherUserName = summary.otherUserName ?: "Unknown User",
                    otherUserAvatarUrl = summary.otherUserAvatarUrl,
                    otherUserId = summary.otherUserId
                )
            )
        }
    }
    ModernConversationItem(
        summary = summary,
        onClick = onClick
    )
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth()
    )
}

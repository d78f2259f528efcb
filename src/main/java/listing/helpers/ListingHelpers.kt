/*
 * Provides two form building blocks for a listing editor: a multi-line description field and a
 * title field with an animated category suggestion card and an optional message below it. Both
 * hold no text state of their own. The caller passes the current value in and receives edits
 * through callbacks. Each attaches the caller's FocusRequester to its field and calls onFocus when
 * the field gains focus, so the caller can both move focus there and react when the user lands on
 * it.
 */
package listing.helpers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrotor.app.public_product_section.product_upload_section.after_Listing_Options.ModernEnabledTextField
import com.zalrotor.app.public_product_section.product_upload_section.after_Listing_Options.ModernTextField

/**
 * A reusable component for the main description field.
 */
@Composable
fun GeneralDescriptionField(
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    errorMessage: String?,
    onFocus: () -> Unit,
    requester: FocusRequester,
    maxLength: Int,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so fillMaxWidth is always added after whatever the
    // caller supplies.
    Column(modifier = modifier.fillMaxWidth()) {
        // The text goes to onValueChange unchanged, with no truncation here, unlike the title
        // field. Any length limit comes only from how ModernTextField uses maxLength.
        ModernTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(requester)
                .onFocusChanged { if (it.isFocused) onFocus() },
            value = value,
            onValueChange = onValueChange,
            label = "Description *",
            placeholder = "Provide a detailed description...",
            minLines = 5,
            maxLines = 10,
            isError = isError,
            errorMessage = errorMessage,
            showCharacterCount = true,
            maxLength = maxLength,
        )
    }
}

/**
 * Title field with an AI category suggestion card and an optional message below it.
 */
@Composable
fun TitleAndLocationSection(
    title: String,
    onTitleChange: (String) -> Unit,
    isError: Boolean,
    errorMessage: String?,
    onFocus: () -> Unit,
    requester: FocusRequester,
    maxLength: Int,
    showAiSuggestion: Boolean,
    aiAnalyzing: Boolean,
    onAiSuggestionClick: () -> Unit,
    subtitle: String?
) {
    // The 12dp spacing separates the title field, the suggestion card and the subtitle message.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Title
        ModernEnabledTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(requester)
                .onFocusChanged { if (it.isFocused) onFocus() },
            value = title,
            onValueChange = { newText -> onTitleChange(newText.take(maxLength.coerceAtLeast(0))) },
            label = "Title *",
            placeholder = "What are you selling?",
            isError = isError,
            errorMessage = errorMessage,
            maxLength = maxLength.coerceAtLeast(1)
        )
        // AI category suggestion card
        AnimatedVisibility(
            visible = showAiSuggestion,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // One base colour drives the whole card at different alphas: 0.07 for the fill, 0.15
            // for the badge, 0.25 or 0.55 for the border and 0.65 for the secondary text.
            val aiColor = Color(0xFFD97706)
            // Taps are ignored while aiAnalyzing is true, so onAiSuggestionClick cannot fire again
            // until analysis ends. The dimmer 0.25 border signals that state.
            Surface(
                onClick = { if (!aiAnalyzing) onAiSuggestionClick() },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = aiColor.copy(alpha = 0.07f),
                border = BorderStroke(1.dp, aiColor.copy(alpha = if (aiAnalyzing) 0.25f else 0.55f))
            ) {
                // The row runs badge, text column, then arrow, with 12dp between items.
                Row(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // AI icon badge
                    Box(
                        modifier = Modifier
                            .size(38.dp)
                            .background(aiColor.copy(alpha = 0.15f), RoundedCornerShape(10.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The badge swaps its star glyph for a small spinner while analyzing.
                        if (aiAnalyzing) {
                            CircularProgressIndicator(modifier = Modifier.size(18.dp), color = aiColor, strokeWidth = 2.dp)
                        } else {
                            Text(text = "✦", color = Color(0xFFFBBF24), fontSize = 18.sp)
                        }
                    }

                    // The weight makes the text column take all width left after the 38dp badge
                    // and the arrow, which keeps the arrow at the end.
                    Column(modifier = Modifier.weight(1f)) {
                        // The headline switches between two labels, following the same aiAnalyzing
                        // flag as the border and badge.
                        Text(
                            text = if (aiAnalyzing) "Analyzing title..." else "Auto-fill Category",
                            color = Color(0xFFFBBF24),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The secondary line switches in step with the headline, so both lines
                        // always describe the same state.
                        Text(
                            text = if (aiAnalyzing) "Finding the best match for your product"
                            else "AI suggests category, subcategory & type",
                            color = aiColor.copy(alpha = 0.65f),
                            fontSize = 11.sp
                        )
                    }

                    // Trailing arrow, hidden while analyzing
                    AnimatedVisibility(visible = !aiAnalyzing) {
                        // The arrow animates out while analyzing, which shortens the row; the
                        // weighted column absorbs the extra width.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            tint = Color(0xFFD97706)
                        )
                    }
                }
            }
        }
        // Visibility follows only whether subtitle is null. An empty string still shows, with no
        // visible text.
        AnimatedVisibility(visible = subtitle != null) {
            // When subtitle turns null, the exit animation still runs this block. This check then
            // draws nothing, so the text vanishes at once instead of fading. The check also lets
            // subtitle be used as a non-null String.
            if (subtitle != null) {
                // The 4dp start padding sets the message slightly in from the field's edge.
                Text(text = subtitle, color = Color(0xFFF59E0B), fontSize = 11.sp, modifier = Modifier.padding(start = 4.dp))
            }
        }
    }
}

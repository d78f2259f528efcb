/*
 * Defines seven composable lambdas as fields of a singleton object. Each is created once, when the
 * object is first accessed, and every caller that reads it then gets that same instance. The first
 * two take no receiver: a retry label, and a "View All" row that pairs a label with an arrow icon.
 * The other five are LazyItemScope extensions, so they can only be invoked with a lazy-list item
 * scope as receiver. They render a heading and four dark cards that wrap loader composables with
 * fixed arguments. No state is held, so the fields can be read in any order.
 */
package com.zalrotor.app.offers.offers_display_section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Shared composable content used by the offers carousel section and its loader showcase. */
object ComposableSingletons {
    /**
     * Only the text and weight are set, so color and size come from the default text style and
     * content color in effect where the caller places it.
     */
    internal val `lambda-1`: @Composable () -> Unit =
        {
            Text(
                text = "Retry",
                fontWeight = FontWeight.Medium,
            )
        }

    /**
     * The 12 by 6 dp padding wraps both children, so it adds space around the label and icon
     * together.
     */
    internal val `lambda-2`: @Composable () -> Unit =
        {
            Row(
                modifier =
                    Modifier.padding(
                        horizontal = 12.dp,
                        vertical = 6.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The text and the icon use the same ARGB color literal, so changing one without
                // the other makes the label and arrow differ.
                Text(
                    color = Color(0xFF8B5CF6),
                    text = "View All",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
                // Modifier order matters here. Size(14.dp) comes first, so the 4 dp start padding
                // is taken from inside that 14 dp box, leaving a 10 dp wide area for the arrow
                // instead of adding a gap outside it.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = "View all offers",
                    modifier =
                        Modifier
                            .size(14.dp)
                            .padding(start = 4.dp),
                    tint = Color(0xFF8B5CF6),
                )
            }
        }

    /**
     * The 16 dp bottom padding keeps the heading away from the next list item.
     */
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit =
        {
            Text(
                color = Color.White,
                text = "Modern Wavy Progress Indicators",
                modifier = Modifier.padding(bottom = 16.dp),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
        }

    /**
     * The same full-width card with container color 0xFF1E293B is repeated in lambda-4 through
     * lambda-7, so that literal has to change in all four for the cards to keep matching.
     */
    internal val `lambda-4`: @Composable LazyItemScope.() -> Unit =
        {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors =
                    CardDefaults
                        .cardColors(
                            containerColor = Color(0xFF1E293B),
                        ),
            ) {
                // Title, message and a 50.dp size are passed as fixed literals.
                ModernWavyLoadingIndicator(
                    title = "Loading Products",
                    message = "Fetching latest data...",
                    size = 50.dp,
                )
            }
        }

    internal val `lambda-5`: @Composable LazyItemScope.() -> Unit =
        {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors =
                    CardDefaults
                        .cardColors(
                            containerColor = Color(0xFF1E293B),
                        ),
            ) {
                // No size argument is passed here, so the callee's own default applies.
                GlassmorphicWavyLoader(
                    title = "Processing Payment",
                    subtitle = "Securing your transaction",
                )
            }
        }

    internal val `lambda-6`: @Composable LazyItemScope.() -> Unit =
        {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors =
                    CardDefaults
                        .cardColors(
                            containerColor = Color(0xFF1E293B),
                        ),
            ) {
                // Only a status string is passed, and every other parameter keeps its default.
                NeonWavyLoader(status = "Synchronizing...")
            }
        }

    internal val `lambda-7`: @Composable LazyItemScope.() -> Unit =
        {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors =
                    CardDefaults
                        .cardColors(
                            containerColor = Color(0xFF1E293B),
                        ),
            ) {
                // SpaceEvenly gives equal gaps around the three loaders inside the 24 dp padding.
                // Top alignment lines up their top edges even though their sizes differ.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The three loaders step through 40, 60 and 80 dp, and all have showText set
                    // to false.
                    MinimalWavyLoader(size = 40.dp, showText = false)
                    MinimalWavyLoader(size = 60.dp, showText = false)
                    MinimalWavyLoader(size = 80.dp, showText = false)
                }
            }
        }
}

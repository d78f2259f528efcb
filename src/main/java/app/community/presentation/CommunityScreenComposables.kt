/*
 * Holds fixed pieces of community-screen UI as shared composable lambda instances: labels, icons,
 * a deal row and a restriction notice. Each value is built once when the file is initialized, and
 * callers pass it as slot content, so one object serves every use. Several take a RowScope,
 * LazyItemScope or AnimatedVisibilityScope receiver only to fit the slot they fill, and never use
 * it. The banner in animatedCardContent draws restrictedAccountNotice by invoking it directly with
 * the current composer.
 */
package app.community.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.rounded.ShoppingBag
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * This is one of only two icons here with a contentDescription, so screen readers announce it. The
 * 14dp padding around the 26dp glyph gives a 54dp footprint (14 + 26 + 14).
 */
internal val playOfferVideoIcon = composableLambdaInstance(-22226688, false, @Composable { Icon(Icons.Default.PlayArrow, contentDescription = "Play offer video", modifier = Modifier.padding(14.dp).size(26.dp), tint = Color.White) })

/**
 * Delete and Block user take the theme's error color, so they follow the active color scheme,
 * unlike the fixed red literals used elsewhere in this file.
 */
internal val deleteText = composableLambdaInstance(1378339613, false, @Composable { Text("Delete", color = MaterialTheme.colorScheme.error) })

/**
 * With no color argument, this label takes the content color of the place it is shown, unlike its
 * error-colored neighbors.
 */
internal val reportText = composableLambdaInstance(239240998, false, @Composable { Text("Report") })

internal val blockUserText = composableLambdaInstance(-972062563, false, @Composable { Text("Block user", color = MaterialTheme.colorScheme.error) })

/**
 * The same red literal recurs in the restriction banner and its icon, so changing the shade means
 * editing each occurrence.
 */
internal val clearText = composableLambdaInstance(1093166340, false, @Composable { Text("Clear", modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp), color = Color(0xFFEF4444), fontSize = 11.sp) })

/**
 * The receiver is ignored; the RowScope type only makes the lambda fit a row-scoped content slot.
 */
internal val tryAgainText = composableLambdaInstance(102344159, false, @Composable { _: RowScope -> Text("Try Again", color = Color.Black) })

/**
 * This emits only a 24dp spacer as a lazy-list item, so the list gains empty space rather than
 * content.
 */
internal val lazyItemContent = composableLambdaInstance(-1176755856, false, @Composable { _: LazyItemScope -> Spacer(modifier = Modifier.height(24.dp)) })

// Not skippable: always draws the restriction banner surface
internal val animatedCardContent = composableLambdaInstance(-613502502, false, @Composable { _: AnimatedVisibilityScope -> Surface(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp), shape = RoundedCornerShape(12.dp), color = Color(0xFFEF4444).copy(alpha = 0.10f), border = BorderStroke(1.dp, Color(0xFFEF4444).copy(alpha = 0.30f))) { restrictedAccountNotice(currentComposer, 0) } })

/**
 * Bold weight sets this apart from the plain Try Again label, which uses the same black color.
 */
internal val showAllKenyaText = composableLambdaInstance(-983118015, false, @Composable { _: RowScope -> Text("Show all Kenya", color = Color.Black, fontWeight = FontWeight.Bold) })

/**
 * The color, size and text are all constants, so every solved marker looks the same whatever the
 * theme.
 */
internal val solvedLabel = composableLambdaInstance(1419508566, false, @Composable { Text("SOLVED", modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = Color(0xFF10B981), fontSize = 10.sp, fontWeight = FontWeight.Bold) })

/**
 * Only the size is set, so the color comes from the enclosing slot's content color.
 */
internal val markSolvedText = composableLambdaInstance(-401008593, false, @Composable { _: RowScope -> Text("Mark solved", fontSize = 12.sp) })

/**
 * A null description marks this and the other undescribed icons as decorative, so the enclosing
 * control must carry any accessible label.
 */
internal val moreVertIcon = composableLambdaInstance(-1383724519, false, @Composable { Icon(Icons.Default.MoreVert, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant) })

/**
 * animatedCardContent reads this value only when it composes, after the whole file is initialized,
 * so declaring it later in the file is fine. The 16sp line height spaces the wrapped 12sp message.
 */
internal val restrictedAccountNotice = composableLambdaInstance(-1419955041, false, @Composable { Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) { Icon(Icons.Default.Block, contentDescription = null, modifier = Modifier.size(22.dp), tint = Color(0xFFEF4444)); Spacer(modifier = Modifier.width(12.dp)); Text("Your account is temporarily restricted from posting or commenting due to a policy violation.", color = Color(0xFFEF4444), fontSize = 12.sp, lineHeight = 16.sp) } })

/**
 * AutoMirrored icons flip horizontally in right-to-left layouts, as does the arrow in viewDealRow.
 */
internal val sendIcon = composableLambdaInstance(1411393273, false, @Composable { _: RowScope -> Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White) })

/**
 * From the start edge: a 15dp bag icon, a 7dp gap, the label, a 6dp gap and a 13dp arrow, centered
 * inside 18dp by 11dp padding.
 */
internal val viewDealRow = composableLambdaInstance(-883849963, false, @Composable { Row(modifier = Modifier.padding(horizontal = 18.dp, vertical = 11.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) { Icon(Icons.Rounded.ShoppingBag, contentDescription = null, modifier = Modifier.size(15.dp), tint = Color.Black); Spacer(modifier = Modifier.width(7.dp)); Text("View deal", color = Color.Black, fontSize = 13.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 0.2.sp); Spacer(modifier = Modifier.width(6.dp)); Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null, modifier = Modifier.size(13.dp), tint = Color.Black) } })

/**
 * The black tint is fixed rather than read from the theme, so the icon stays black under any color
 * scheme.
 */
internal val createPostIcon = composableLambdaInstance(-2054252675, false, @Composable { Icon(Icons.Default.Create, contentDescription = "Create Post", tint = Color.Black) })


// getPlayOfferVideoIcon() and getViewDealRow() are the getters of playOfferVideoIcon and viewDealRow
// above: each returns the single file-level instance, so every caller passes the same object.

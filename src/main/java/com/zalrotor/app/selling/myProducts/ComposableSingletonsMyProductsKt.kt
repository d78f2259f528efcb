/*
 * Holds reusable composable content for a product list screen: button and dialog labels,
 * text-field labels, an error icon, a deleting-progress banner, menu rows for delete, edit and
 * promote, a menu trigger icon, an analytics row and a loading bar. Each lambda is built once and
 * kept in a field of the object, so every reference returns the same instance across
 * recompositions. The receiver type sets where each one can run: RowScope lambdas in row slots,
 * the ColumnScope lambda in a column slot, AnimatedVisibilityScope lambdas only inside
 * animated-visibility content, and plain lambdas anywhere. The only link between values is the
 * deleting banner, which embeds `lambda$-1379394511` as its surface content.
 */
package com.zalrotor.app.selling.myProducts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrotor.app.home.account.AccountTheme

@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$My_ProductsKt` {
    // compile-time transformed internal state
    val `lambda$-2116801527`: @Composable RowScope.() -> Unit =
        @Composable {
            // Bare labels like this one set no style or color, so they take both from the
            // enclosing button's content color and text style.
            Text(text = "Add Product")
        }

    // compile-time transformed internal state
    val `lambda$-1631875342`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = "Clear Search")
        }

    // compile-time transformed internal state
    val `lambda$1980889509`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = "Delete Product")
        }

    // compile-time transformed internal state
    val `lambda$-510962890`: @Composable RowScope.() -> Unit =
        @Composable {
            // This value and `lambda$123166647` both show "Cancel" and have the same receiver
            // type, so they render the same.
            Text(text = "Cancel")
        }

    // compile-time transformed internal state
    val `lambda$-1175336398`: @Composable() () -> Unit =
        @Composable {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it. Surrounding content must convey the error in text.
            Icon(
                imageVector = Icons.Default.Error,
                contentDescription = null,
                tint = Color(0xFFFF6B6B),
            )
        }

    // compile-time transformed internal state
    val `lambda$1181091601`: @Composable() () -> Unit =
        @Composable {
            Text(
                text = "Delete Product",
                color = Color.White,
            )
        }

    // compile-time transformed internal state
    val `lambda$848751201`: @Composable() () -> Unit =
        @Composable {
            // "Product Title", "Total Orders" and "Stock Quantity" share one label color. Changing
            // the label color means editing all three values.
            Text(
                text = "Product Title",
                color = Color(0xFF9AA0A6),
            )
        }

    // compile-time transformed internal state
    val `lambda$-1568508823`: @Composable() () -> Unit =
        @Composable {
            Text(
                text = "Total Orders",
                color = Color(0xFF9AA0A6),
            )
        }

    // compile-time transformed internal state
    val `lambda$-1083563574`: @Composable() () -> Unit =
        @Composable {
            Text(
                text = "Stock Quantity",
                color = Color(0xFF9AA0A6),
            )
        }

    // compile-time transformed internal state
    val `lambda$57888338`: @Composable() () -> Unit =
        @Composable {
            Text(
                text = "Edit Product",
                color = Color.White,
            )
        }

    // compile-time transformed internal state
    val `lambda$123166647`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = "Cancel")
        }

    // compile-time transformed internal state
    val `lambda$-790440474`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = "Save Changes")
        }

    // compile-time transformed internal state
    val `lambda$1232844268`: @Composable AnimatedVisibilityScope.() -> Unit =
        @Composable {
            // The surface is full width and a fixed 40dp tall, filled with the given color at 0.8
            // alpha. The reference to `lambda$-1379394511` sits inside this lambda's body, so it
            // is read at composition time, after the whole object is set up. That is why it works
            // even though the field is declared below.
            Surface(
                shape = RoundedCornerShape(size = 8.dp),
                color = Color(0xFFFF6B6B).copy(alpha = 0.8f),
                modifier = Modifier.fillMaxWidth().height(40.dp),
                content = `ComposableSingletons$My_ProductsKt`.`lambda$-1379394511`,
            )
        }

    // compile-time transformed internal state
    val `lambda$-1379394511`: @Composable() () -> Unit =
        @Composable {
            // fillMaxSize stretches the row to the 40dp surface. Center arrangement and
            // CenterVertically then put the spinner and text in the middle both ways.
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // No progress value is given, so the spinner is indeterminate. It is drawn at 18dp
                // with a 2dp stroke to fit the 40dp bar.
                CircularProgressIndicator(
                    color = Color.White,
                    strokeWidth = 2.dp,
                    modifier = Modifier.size(18.dp),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Deleting...",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                )
            }
        }

    // compile-time transformed internal state
    val `lambda$553401949`: @Composable RowScope.() -> Unit =
        @Composable {
            // Icon, 8dp spacer and bold text run left to right in the caller's row, all in white.
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = "Renew",
                tint = Color.White,
                modifier = Modifier.size(18.dp),
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = "Renew",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }

    // compile-time transformed internal state
    val `lambda$-1158096763`: @Composable() () -> Unit =
        @Composable {
            // This lambda has no RowScope receiver, so it builds its own Row to put the icon
            // beside the text. The icon tint and the text color use the same value and must change
            // together.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = "Delete",
                    tint = Color(0xFFFF6B6B),
                    modifier = Modifier.size(16.dp),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Delete",
                    color = Color(0xFFFF6B6B),
                    fontSize = 14.sp,
                )
            }
        }

    // compile-time transformed internal state
    val `lambda$-1526558780`: @Composable() () -> Unit =
        @Composable {
            // Same layout as the delete row: a 16dp icon, an 8dp gap and 14sp text, all in white.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Default.Edit,
                    contentDescription = "Edit",
                    tint = Color.White,
                    modifier = Modifier.size(16.dp),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Edit",
                    color = Color.White,
                    fontSize = 14.sp,
                )
            }
        }

    // compile-time transformed internal state
    val `lambda$-480742643`: @Composable() () -> Unit =
        @Composable {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Unlike the delete and edit rows, the promote icon's tint differs from its white
                // label.
                Icon(
                    imageVector = Icons.Default.Campaign,
                    contentDescription = "Promote",
                    tint = Color(0xFFFFD700),
                    modifier = Modifier.size(16.dp),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Promote",
                    color = Color.White,
                    fontSize = 14.sp,
                )
            }
        }

    // compile-time transformed internal state
    val `lambda$-406061596`: @Composable() () -> Unit =
        @Composable {
            // Trigger icon for an overflow menu. It has a light gray tint, a fixed 18dp size and a
            // content description, so accessibility services can announce it.
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = "Menu",
                tint = Color.LightGray,
                modifier = Modifier.size(18.dp),
            )
        }

    // compile-time transformed internal state
    val `lambda$1283776160`: @Composable ColumnScope.() -> Unit =
        @Composable {
            // The lambda has a ColumnScope receiver but lays its content out in one padded Row.
            // spacedBy puts 16dp between the icon, the text and the arrow.
            Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Icon(
                    imageVector = Icons.Default.BarChart,
                    contentDescription = null,
                    tint = AccountTheme.Green,
                    modifier = Modifier.size(26.dp),
                )
                // When Text gets explicit fontSize, fontStyle, fontWeight and color, these
                // override the matching values of the titleMedium style, so only the style's
                // remaining attributes apply here.
                Text(
                    modifier = Modifier,
                    text = "Advanced Analytics",
                    style = MaterialTheme.typography.titleMedium,
                    color = AccountTheme.PrimaryText,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Light,
                )
                // The arrow has no tint, so it takes the surrounding content color, while the
                // bar-chart icon uses a fixed theme color.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                    contentDescription = "Upgrade",
                    modifier = Modifier.size(16.dp),
                )
            }
        }

    // compile-time transformed internal state
    val `lambda$-1871072983`: @Composable RowScope.() -> Unit =
        @Composable {
            // A null description makes this icon decorative, so screen readers announce only the
            // "Add Product" text beside it.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(text = "Add Product")
        }

    // compile-time transformed internal state
    val `lambda$-297909205`: @Composable RowScope.() -> Unit =
        @Composable {
            // Same icon-gap-text pattern as the add row, for the multi-select action.
            Icon(
                imageVector = Icons.Default.SelectAll,
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = "Select Multiple")
        }

    // compile-time transformed internal state
    val `lambda$928631364`: @Composable RowScope.() -> Unit =
        @Composable {
            // "Done", "Delete" and "Renew" are bare labels that take their color and style from
            // their button.
            Text(text = "Done")
        }

    // compile-time transformed internal state
    val `lambda$-1715528312`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = "Delete")
        }

    // compile-time transformed internal state
    val `lambda$-901164591`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = "Renew")
        }

    // compile-time transformed internal state
    val `lambda$1767115503`: @Composable AnimatedVisibilityScope.() -> Unit =
        @Composable {
            // With no progress value, the bar is indeterminate. The AnimatedVisibilityScope
            // receiver means it shows only while the caller's animated visibility is on, and the
            // caller's animation handles how it appears and disappears.
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
            )
        }
}

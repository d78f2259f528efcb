/*
 * Holds fixed composable content for a top bar: back-arrow icons, clear icons, and the content of
 * an add-product control, which shows an icon, a gap and a label. Each lambda is built once, when
 * the object is first used, and kept in a field. Every reference therefore returns the same
 * instance, so slot parameters compare equal across recompositions. The last value has a RowScope
 * receiver, so it can only run inside a row-scoped content slot. The plain lambdas can run in any
 * composable slot.
 */
package com.zalrotor.app.selling.myProducts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$CustomTopBarKt` {
    // compile-time transformed internal state
    val `lambda$1990802827`: @Composable() () -> Unit =
        @Composable {
            // Back icon at 20dp. `lambda$373531873` has the same icon, description, tint and size,
            // so a visual change to the back arrow must go into both values to keep them matching.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                tint = Color(0xFFD1D5DB),
                modifier = Modifier.size(20.dp),
            )
        }

    // compile-time transformed internal state
    val `lambda$-325991948`: @Composable() () -> Unit =
        @Composable {
            // Clear icon at 18dp, the same as `lambda$1264526808`. Change the two together, or the
            // clear buttons will look different.
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "Clear",
                tint = Color(0xFF9CA3AF),
                modifier = Modifier.size(18.dp),
            )
        }

    // compile-time transformed internal state
    val `lambda$1264526808`: @Composable() () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "Clear",
                tint = Color(0xFF9CA3AF),
                modifier = Modifier.size(18.dp),
            )
        }

    // compile-time transformed internal state
    val `lambda$373531873`: @Composable() () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                tint = Color(0xFFD1D5DB),
                modifier = Modifier.size(20.dp),
            )
        }

    // compile-time transformed internal state
    val `lambda$-1954534349`: @Composable RowScope.() -> Unit =
        @Composable {
            // The icon has no tint, so it takes the current content color from its enclosing
            // composition and follows the color of the container it sits in.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Add",
                modifier = Modifier.size(18.dp),
            )
            // Icon, spacer and text go into the caller's row in the order they are written, so
            // this 6dp spacer is the only gap between the icon and its label.
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = "Add Product",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
}

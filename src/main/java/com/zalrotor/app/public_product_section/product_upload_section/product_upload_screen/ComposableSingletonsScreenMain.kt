/*
 * Keeps fixed Compose content (texts and icons) as values of one object, so each block is created
 * once, when the object initializes, and every use gets the same lambda instance. Blocks with a
 * RowScope receiver fit only slots that supply a row, such as Material 3 button content. The
 * others take no receiver and fit title, text or icon slots.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Shared composable lambdas used by the product upload screen
 * (dialog texts, top bar title and icons, button labels).
 */
internal object ComposableSingletonsScreenMain {
    val lambda1769678927: @Composable () -> Unit = {
        Text("Save as Draft?")
    }

    /**
     * The body never uses the RowScope receiver; it is there so the type matches a row-based slot.
     */
    val lambda219214484: @Composable RowScope.() -> Unit = {
        Text("Retry")
    }

    val lambda896250764: @Composable RowScope.() -> Unit = {
        Text("Clear Form")
    }

    /**
     * The color is read from the theme during composition, so it follows the current color scheme.
     */
    val lambda1796605386: @Composable RowScope.() -> Unit = {
        Text(
            text = "Discard",
            color = MaterialTheme.colorScheme.error
        )
    }

    val lambda1953208514: @Composable () -> Unit = {
        Text(
            text = "List Your Item",
            fontWeight = FontWeight.SemiBold
        )
    }

    val lambda2056953890: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }

    /**
     * The tint is fixed white, so this icon ignores the theme's content color.
     */
    val lambda73715525: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = Color.White
        )
    }

    /**
     * The message names both choices, saving the draft or discarding it.
     */
    val lambda1427970480: @Composable () -> Unit = {
        Text("You have unsaved changes. We can save this draft for later, or you can discard it.")
    }

    val lambda398030392: @Composable RowScope.() -> Unit = {
        Text("Save & Exit")
    }
}

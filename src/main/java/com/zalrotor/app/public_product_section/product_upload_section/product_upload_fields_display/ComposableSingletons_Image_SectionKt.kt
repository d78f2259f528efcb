/*
 * Keeps the image section's fixed UI pieces as composable values created once in an object: a
 * white 16 dp close icon, plus text for a profile option, a cancel option, a title and a prompt.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_fields_display

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletons_Image_SectionKt {
    val lambda1886600523: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Remove image",
            modifier = Modifier.size(16.dp),
            tint = Color.White
        )
    }

    /**
     * The RowScope receiver means this, like the cancel label, can only be passed where Row-scoped
     * content is expected.
     */
    val lambda1352949030: @Composable RowScope.() -> Unit = {
        Text("Set as Profile")
    }










    val lambda109496600: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }










    /**
     * With no receiver, this title and the prompt fit any plain composable slot.
     */
    val lambda936791091: @Composable () -> Unit = {
        Text("Image Options")
    }










    val lambda479469742: @Composable () -> Unit = {
        Text("Make this the primary display image for your product?")
    }
}

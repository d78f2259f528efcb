/*
 * Keeps two fixed content lambdas for the application settings screen: a heading line for language
 * selection and a back arrow icon, each built once and reused.
 */
package com.zalrotor.app.home.account

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable singleton lambdas for the application settings screen.
 *
 * Stateless lambdas are hoisted here so a single instance of each is shared.
 */
internal object ComposableSingletonsApplicationSettingsScreen {

    /**
     * The LazyItemScope receiver lets this be emitted as a lazy list item. The 8 dp bottom padding
     * separates it from the items below.
     */
    val languageHint: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Select your preferred language",
            style = MaterialTheme.typography.titleMedium,
            color = AccountTheme.PrimaryText,
            modifier = Modifier.padding(bottom = 8.dp)
        )
    }

    /**
     * No tint is given, so the arrow takes the surrounding content colour, and the auto-mirrored
     * variant flips it in right-to-left layouts.
     */
    val backNavIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }
}

/*
 * Provides a reusable composable that draws a small "Negotiable" label in body-small type and the
 * account module's accent blue.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.account.theme.zalrotorAccountModuleColors

/**
 * As a lambda value, it can be passed wherever a composable slot is expected; the color is looked
 * up each time it composes.
 */
internal val productHeaderNegotiable: @Composable () -> Unit = {
    Text(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        text = "Negotiable",
        style = MaterialTheme.typography.bodySmall,
        color = zalrotorAccountModuleColors().accentBlue
    )
}

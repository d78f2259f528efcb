/*
 * Top-level composable lambdas that supply the icons for an image carousel's previous, next, close
 * and share controls. Each can be passed wherever a `@Composable () -> Unit` slot is expected, and
 * none holds state. The two arrow icons at the top take their tint from the account module theme.
 * All the others are fixed white, whatever the theme. The `android.R.drawable` variants use
 * platform resources via `painterResource`, while the rest use Material vector icons.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.account.theme.zalrotorAccountModuleColors

/**
 * `zalrotorAccountModuleColors()` is called inside the lambda, so the tint is read from the theme
 * at each composition rather than once at file load.
 */
val previousArrowIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "Previous image",
        tint = zalrotorAccountModuleColors().textPrimary
    )
}

/**
 * The `AutoMirrored` forward arrow is flipped in right-to-left layouts.
 */
val nextArrowIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
        contentDescription = "Next image",
        tint = zalrotorAccountModuleColors().textPrimary
    )
}

// Intentionally renders nothing.
val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
}

/**
 * Only the two media painter icons set an explicit 20.dp size. The other icons here fall back to
 * `Icon`'s default 24.dp.
 */
val previousMediaPainterIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(android.R.drawable.ic_media_previous),
        contentDescription = "Previous",
        modifier = Modifier.size(20.dp),
        tint = Color.White
    )
}

val nextMediaPainterIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(android.R.drawable.ic_media_next),
        contentDescription = "Next",
        modifier = Modifier.size(20.dp),
        tint = Color.White
    )
}

/**
 * Uses the platform close/cancel drawable rather than the Material `Close` vector used by
 * `closeIcon`.
 */
val closeClearPainterIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
        contentDescription = "Close",
        tint = Color.White
    )
}

val sharePainterIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(android.R.drawable.ic_menu_share),
        contentDescription = "Share",
        tint = Color.White
    )
}

// Intentionally renders nothing for any page.
val horizontalPagerContent: @Composable PagerScope.(Int) -> Unit = { page ->
}

/**
 * Same drawable as `previousMediaPainterIcon`, but at the default size and with the shorter
 * screen-reader label "Prev".
 */
val previousMediaPainterShortIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(android.R.drawable.ic_media_previous),
        contentDescription = "Prev",
        tint = Color.White
    )
}

val nextMediaPainterShortIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(android.R.drawable.ic_media_next),
        contentDescription = "Next",
        tint = Color.White
    )
}

/**
 * The contentDescription strings are what accessibility services announce for these controls.
 */
val previousArrowIosNewIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBackIosNew,
        contentDescription = "Prev",
        tint = Color.White
    )
}

val nextArrowIosIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowForwardIos,
        contentDescription = "Next",
        tint = Color.White
    )
}

val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close",
        tint = Color.White
    )
}

/**
 * Renders the same vector, label and tint as `previousArrowIosNewIcon`.
 */
val previousArrowIosNewIconAlt: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBackIosNew,
        contentDescription = "Prev",
        tint = Color.White
    )
}

/**
 * Renders the same vector, label and tint as `nextArrowIosIcon`.
 */
val nextArrowIosIconAlt: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowForwardIos,
        contentDescription = "Next",
        tint = Color.White
    )
}

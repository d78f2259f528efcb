package app.cart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/*
 * Kotlin-side reads of the cart palette. CartColors keeps its colours as packed Color values
 * (longs) and its theme-dependent getters take the composer explicitly.
 */

val CartColors.background: Color @Composable get() = Color(getBackground(currentComposer, 0).toULong())
val CartColors.surface: Color @Composable get() = Color(getSurface(currentComposer, 0).toULong())
val CartColors.border: Color @Composable get() = Color(getBorder(currentComposer, 0).toULong())
val CartColors.textPrimary: Color @Composable get() = Color(getTextPrimary(currentComposer, 0).toULong())
val CartColors.textSecondary: Color @Composable get() = Color(getTextSecondary(currentComposer, 0).toULong())

/** The red used for "Remove" and "Clear all" (paperColor in CartColors). */
val CartColors.error: Color get() = Color(paperColor.toULong())

/** The green used for item prices (inkColor in CartColors). */
val CartColors.priceColor: Color get() = Color(inkColor.toULong())

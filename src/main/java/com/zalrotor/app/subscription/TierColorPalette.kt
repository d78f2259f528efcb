/*
 * Chooses six Compose colors from an integer variant in the init block. Each val has no
 * initializer, so every branch must assign all six exactly once.
 */
package com.zalrotor.app.subscription

import androidx.compose.ui.graphics.Color

// Variant 1 uses a blue accent; any other variant uses an amber accent.
class TierColorPalette(variant: Int) {
        val primaryColor: Color
        val secondaryColor: Color
        val highlightColor: Color
        val tertiaryColor: Color
        val contentColor: Color
        val backgroundColor: Color

        /**
         * Only highlightColor and backgroundColor differ between the branches; the other four
         * values are identical.
         */
        init {
            when (variant) {
                1 -> {
                    primaryColor = Color(0xFF0B0F14)
                    secondaryColor = Color(0xFF161B22)
                    highlightColor = Color(0xFF30363D)
                    tertiaryColor = Color(0xFFF0F6FC)
                    contentColor = Color(0xFF8B949E)
                    backgroundColor = Color(0xFF2F81F7)
                }
                else -> {
                    primaryColor = Color(0xFF0B0F14)
                    secondaryColor = Color(0xFF161B22)
                    highlightColor = Color(0xFFF59E0B)
                    tertiaryColor = Color(0xFFF0F6FC)
                    contentColor = Color(0xFF8B949E)
                    // The background is the highlight color at 20% alpha, so it tints whatever is
                    // drawn beneath it.
                    backgroundColor = Color(0xFFF59E0B).copy(alpha = 0.2f)
                }
            }
        }
    }

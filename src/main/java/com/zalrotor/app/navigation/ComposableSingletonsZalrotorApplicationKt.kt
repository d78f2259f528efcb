/*
 * Holds composable lambdas as object fields, so each one is created once and shared by every
 * caller. Most fields take a ZalrotorRoute subtype and draw that route's screen. Every route-typed
 * lambda ignores the route value it receives. One further lambda takes no argument and draws a
 * back-arrow icon.
 */
package com.zalrotor.app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularWavyProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalrotor.app.R
import com.zalrotor.app.advancedFeatures.AdminDashboard
import com.zalrotor.app.advancedFeatures.games_and_tools.MemoryMatchGame
import com.zalrotor.app.advancedFeatures.games_and_tools.TetrisGameScreen
import com.zalrotor.app.buying.OrderHistoryScreen
import unnamed.QuestionDetailScreen

/**
 * The opt-in is required because CircularWavyProgressIndicator belongs to the experimental
 * expressive Material 3 API.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsZalrotorApplicationKt {
    /**
     * The loading screen fills all available space on a fixed background colour and centres its
     * content. Box stacks its children at the same alignment, so the indicator and the logo share
     * one centre point.
     */
    val lambda1956371333: @Composable (ZalrotorRoute.LoadingRoute) -> Unit =
        { _: ZalrotorRoute.LoadingRoute ->
            Box(
                Modifier.fillMaxSize().background(Color(0xFF111827)),
                contentAlignment = Alignment.Center,
            ) {
                CircularWavyProgressIndicator(
                    color = Color.White,
                )

                // This icon is drawn after the indicator, so the 100 dp logo is layered on top of
                // the spinning indicator.
                Icon(
                    painter = painterResource(R.drawable.zalrotor_kenya_official_logo),
                    contentDescription = "Zalrotor Logo",
                    modifier = Modifier.size(100.dp),
                )
            }
        }

    /**
     * Only the Tetris screen gets an explicit fill-size modifier. The other screens in this object
     * are called with their own default parameters.
     */
    val lambda140358515: @Composable (ZalrotorRoute.Tetris) -> Unit =
        { _: ZalrotorRoute.Tetris ->
            TetrisGameScreen(
                modifier = Modifier.fillMaxSize(),
            )
        }

    val lambda1451095399: @Composable (ZalrotorRoute.MemoryMatch) -> Unit =
        { _: ZalrotorRoute.MemoryMatch ->
            MemoryMatchGame()
        }

    val lambdaMinus130303635: @Composable (ZalrotorRoute.TechForum) -> Unit =
        { _: ZalrotorRoute.TechForum -> }

    val lambda1355371520: @Composable (ZalrotorRoute.MyOrdersRoute) -> Unit =
        { _: ZalrotorRoute.MyOrdersRoute ->
            OrderHistoryScreen()
        }

    val lambdaMinus1108454938: @Composable (ZalrotorRoute.ZalrotorAI) -> Unit =
        { _: ZalrotorRoute.ZalrotorAI -> }

    val lambdaMinus1755692001: @Composable (ZalrotorRoute.AdminDashboard) -> Unit =
        { _: ZalrotorRoute.AdminDashboard ->
            AdminDashboard()
        }

    val lambdaMinus530959341: @Composable (ZalrotorRoute.QuestionDetail) -> Unit =
        { _: ZalrotorRoute.QuestionDetail ->
            QuestionDetailScreen()
        }

    /**
     * The auto-mirrored arrow flips in right-to-left layouts. Screen readers announce the "Back"
     * content description.
     */
    val lambdaMinus1492579326: @Composable () -> Unit =
        {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
            )
        }
}

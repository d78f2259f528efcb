/*
 * Holds the title, description, icon, tint and navigation route describing one game entry.
 */
package app.memorygame

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.zalrotor.app.navigation.ZalrotorRoute

/**
 * As a data class, entries with equal fields compare equal.
 */
data class GameItem(
    val title: String,
    val description: String,
    val icon: ImageVector,
    val color: Color,
    val route: ZalrotorRoute
)

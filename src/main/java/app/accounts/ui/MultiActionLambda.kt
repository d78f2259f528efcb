/*
 * Packs several unrelated one-argument callbacks into a single Callback1 type. The branch value
 * picks which behavior runs, and captured holds the object that behavior works on. Each branch
 * casts captured and arg to the types it expects, so a caller must pair the branch number with
 * matching values or the cast fails when invoke runs. Branch 0 and any branch above 3 draw into a
 * DrawScope. Branch 1 configures native Google login, 2 maps an integer and 3 forwards a category
 * selection.
 */
package app.accounts.ui

import android.content.Context
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.account.theme.AccountHeaderThemeColors
import app.common.IntMapper
import app.functional.Callback1
import app.snake.ui.GameState
import app.snake.ui.accentColor
import app.snake.ui.scoreColor
import app.di3.ManifestMetadata
import com.zalrotor.app.pribeRex.presentation.NeededViewModel
import io.github.jan.supabase.compose.auth.ComposeAuth
import io.github.jan.supabase.compose.auth.googleNativeLogin

class MultiActionLambda(
    val captured: Any, 
    val branch: Int
) : Callback1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? {
        // Only branch 2 returns a real value, the mapper's result; every other branch returns
        // Unit.
        return when (branch) { 
            0 -> { 
                val t = captured as AccountHeaderThemeColors
                // The 16dp corner radius and 1dp stroke are converted to pixels with the
                // DrawScope's density, so the ring keeps its size across screens.
                val ds = arg as DrawScope
                // Faint rounded outline ring
                ds.drawRoundRect(t.accentGreen.copy(alpha = 0.12f), cornerRadius = CornerRadius(ds.run { 16.dp.toPx() }), style = Stroke(width = ds.run { 1.dp.toPx() }))
                Unit 
            } 
            1 -> { 
                val ctx = captured as Context
                val cfg = arg as ComposeAuth.Config
                // The server client ID is read from the app's manifest metadata under this key,
                // using the captured Context.
                cfg.googleNativeLogin(ManifestMetadata.getManifestMetadata(ctx, "com.zalrotor.app.GOOGLE_SERVER_CLIENT_ID"))
                Unit 
            } 
            2 -> {
                (captured as IntMapper).map(arg as Int?)
            } 
            3 -> {
                (captured as NeededViewModel).onCategorySelected(arg as Long?)
                Unit
            }
            else -> {
                val g = captured as GameState
                val draw = arg as DrawScope
                // Board is 20 cells wide
                val c = draw.size.width / 20
                // Cell size c comes from width only, so rows use the same size. Food is centered
                // in its cell with a radius of half a cell minus 4px: on a 400px-wide canvas c is
                // 20, so food at (3,5) sits at (70,110) with radius 6.
                draw.drawCircle(
                    color = accentColor,
                    radius = (c / 2) - 4f,
                    center = Offset(g.food.x * c + c / 2, g.food.y * c + c / 2)
                )
                // Segments are drawn after the food, so one on the food cell covers it. Each fills
                // its cell minus 1px on every side: with c = 20, a segment at (3,5) starts at
                // (61,101) and is 18px square.
                g.segments.forEach { p ->
                    draw.drawRect(
                        color = scoreColor,
                        topLeft = Offset(p.x * c + 1f, p.y * c + 1f),
                        size = Size(c - 2f, c - 2f)
                    )
                }
                Unit
            }
        } 
    }
}

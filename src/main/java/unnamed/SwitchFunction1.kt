/*
 * Packs many one-argument callbacks into one class. The kind fixed at construction picks a branch,
 * and invoke casts the argument to the type that branch needs. It then either acts on the argument
 * and returns Unit, or returns a derived value. Kind 13 builds a shimmer grid and passes new
 * instances of this class (kinds 14 to 18) back in as span callbacks. Passing an argument of the
 * wrong type throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setContentType
import androidx.compose.ui.unit.dp
import androidx.media3.effect.d0
import app.home.ui.HomeCategoryShimmerSingletons
import app.ui.lambdas.ActivePiece
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardEntry
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes
import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder

// Single-argument function whose behaviour is selected by [kind].
class SwitchFunction1(val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Marks the semantics node as a password field, so autofill offers saved credentials.
            0 -> {
                (p1 as SemanticsPropertyReceiver).setContentType(ContentType.Password)
                return Unit
            }
            1 -> {
                val scope = p1 as DrawScope
                with(scope) {
                    // Sizes are converted through this scope's density, so the outline stays 12dp
                    // round and 1dp thick on any screen. With no size or offset given, the rect
                    // covers the whole draw area.
                    val radius = 12.dp.toPx()
                    drawRoundRect(
                        color = AppColors.accentColor.copy(alpha = 0.2f),
                        cornerRadius = CornerRadius(radius, radius),
                        style = Stroke(width = 1.dp.toPx())
                    )
                }
                return Unit
            }
            2 -> {
                val scope = p1 as DrawScope
                with(scope) {
                    val radius = 12.dp.toPx()
                    drawRoundRect(
                        color = AppColors.accentColor.copy(alpha = 0.2f),
                        cornerRadius = CornerRadius(radius, radius),
                        style = Stroke(width = 1.dp.toPx())
                    )
                }
                return Unit
            }
            // The combined content type lets autofill treat the field as either an email address
            // or a username.
            3 -> {
                (p1 as SemanticsPropertyReceiver).setContentType(ContentType.EmailAddress + ContentType.Username)
                return Unit
            }
            // Configures the Supabase Postgrest RPC request in place by setting the schema it
            // targets.
            4 -> {
                (p1 as RpcRequestBuilder).schema = "zalrotor_api"
                return Unit
            }
            5 -> {
                (p1 as RpcRequestBuilder).schema = "zalrotor_api"
                return Unit
            }
            6 -> return (p1 as LeaderboardEntry).rank
            // This is a constant predicate: it returns false for any argument and never casts it.
            7 -> {
                return false
            }
            8 -> {
                // Piece moves use data-class copy, so the input piece is never mutated. A new
                // piece is returned with one field changed by one.
                val it = p1 as ActivePiece
                return it.copy(y = it.y + 1)
            }
            9 -> {
                val it = p1 as ActivePiece
                return it.copy(x = it.x - 1)
            }
            10 -> {
                val it = p1 as ActivePiece
                return it.copy(y = it.y + 1)
            }
            11 -> {
                val it = p1 as ActivePiece
                // Rotation cycles through 0 to 3, so from 3, (3 + 1) % 4 gives 0. A negative
                // rotation would stay negative, because Kotlin's % keeps the dividend's sign.
                return it.copy(rotation = (it.rotation + 1) % 4)
            }
            12 -> {
                val it = p1 as ActivePiece
                return it.copy(x = it.x + 1)
            }
            13 -> {
                // Lays out a fixed placeholder of 21 grid items: one row, twelve cards, three
                // single items, four images and a final placeholder.
                val scope = p1 as LazyGridScope
                // Each span argument is a new instance of this class cast to the span lambda type.
                // The grid calls it with a LazyGridItemSpanScope, which lands in kinds 14 to 18.
                scope.item(span = SwitchFunction1(14) as LazyGridItemSpanScope.() -> GridItemSpan, content = HomeCategoryShimmerSingletons.rowShimmer)
                scope.items(count = 12, itemContent = HomeCategoryShimmerSingletons.cardShimmer)
                scope.item(span = SwitchFunction1(15) as LazyGridItemSpanScope.() -> GridItemSpan, content = HomeCategoryShimmerSingletons.surfaceShimmer)
                scope.item(span = SwitchFunction1(16) as LazyGridItemSpanScope.() -> GridItemSpan, content = HomeCategoryShimmerSingletons.listShimmer)
                scope.item(span = SwitchFunction1(17) as LazyGridItemSpanScope.() -> GridItemSpan, content = HomeCategoryShimmerSingletons.chipShimmer)
                // The four image items take an index-aware span from SwitchFunction2, since this
                // items overload passes the index.
                scope.items(count = 4, span = SwitchFunction2(12) as LazyGridItemSpanScope.(Int) -> GridItemSpan, itemContent = HomeCategoryShimmerSingletons.imageShimmer)
                scope.item(span = SwitchFunction1(18) as LazyGridItemSpanScope.() -> GridItemSpan, content = HomeCategoryShimmerSingletons.placeholderShimmer)
                return Unit
            }
            // Kinds 14 to 18, 21, 22, 24 to 28 and every unlisted value make the same call on the
            // span scope.
            14 -> return d0.e(p1 as LazyGridItemSpanScope)
            15 -> return d0.e(p1 as LazyGridItemSpanScope)
            16 -> return d0.e(p1 as LazyGridItemSpanScope)
            17 -> return d0.e(p1 as LazyGridItemSpanScope)
            18 -> return d0.e(p1 as LazyGridItemSpanScope)
            19 -> return Unit
            20 -> return Unit
            21 -> return d0.e(p1 as LazyGridItemSpanScope)
            22 -> return d0.e(p1 as LazyGridItemSpanScope)
            // Maps a subcategory-with-types wrapper to the id of its subcategory.
            23 -> return (p1 as SubcategoryWithProductTypes).subcategory.id
            24 -> return d0.e(p1 as LazyGridItemSpanScope)
            25 -> return d0.e(p1 as LazyGridItemSpanScope)
            26 -> return d0.e(p1 as LazyGridItemSpanScope)
            27 -> return d0.e(p1 as LazyGridItemSpanScope)
            28 -> return d0.e(p1 as LazyGridItemSpanScope)
            else -> return d0.e(p1 as LazyGridItemSpanScope)
        }
    }
}

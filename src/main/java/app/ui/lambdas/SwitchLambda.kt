/*
 * Dispatches on an integer kind to one of many behaviours, casting the captured value and the
 * argument to the types that branch expects. Branches draw a Tetris board and a piece preview onto
 * a DrawScope, emit navigation items into a lazy list, fill descriptor builders, fill user update
 * payloads, and format collection and map entries. Other branches forward to library helpers. The
 * kind is fixed at construction, so one instance always runs the same branch. A captured value or
 * argument of the wrong type fails with ClassCastException at the cast.
 */
package app.ui.lambdas

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.contextmenu.ContextMenuGesturesKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.disk.DiskLruCache
import com.zalrotor.app.ai.ZalrotorAiViewModel
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.notification.data.NotificationSettings
import com.zalrotor.app.subscription.SubscriptionViewModel
import io.github.jan.supabase.auth.AndroidKt
import io.github.jan.supabase.auth.user.UserUpdateBuilder
import io.github.jan.supabase.postgrest.executor.RestRequestExecutor
import io.github.jan.supabase.postgrest.request.PostgrestRequest
import io.github.jan.supabase.storage.BucketApiImpl
import io.github.jan.supabase.storage.BucketFilter
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ParametersBuilder
import java.io.IOException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.home.ui.NavMetaItem

/**
 * captured is the receiver or data for the chosen branch, and kind selects the branch; any kind
 * not listed, including negative kinds or kinds above 28, falls to the else branch, which expects
 * a BucketFilter.
 */
class SwitchLambda(
    val captured: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Branches that only act return Unit; the rest return the delegate's result or a String.
     */
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            // Kind 0 draws the board as 10 columns by 20 rows in layers: grid lines, locked cells,
            // ghost piece, then active piece, so each later layer paints over the earlier ones.
            0 -> {
                val s = captured as TetrisGameState
                val scope = arg as DrawScope
                // Cell size follows the canvas, e.g. a 300 by 600 canvas gives cellW 30 and cellH
                // 30.
                val cellW = scope.size.width / 10
                val cellH = scope.size.height / 20

                // The inclusive range 0..10 gives 11 vertical lines, so both outer edges are
                // drawn; the 0..20 loop likewise gives 21 horizontal lines.
                for (i in 0..10) {
                    scope.drawLine(
                        boardTheme.gridLine.copy(alpha = 0.5f),
                        Offset(i * cellW, 0f),
                        Offset(i * cellW, scope.size.height),
                        1f
                    )
                }
                for (i in 0..20) {
                    scope.drawLine(
                        boardTheme.gridLine.copy(alpha = 0.5f),
                        Offset(0f, i * cellH),
                        Offset(scope.size.width, i * cellH),
                        1f
                    )
                }

                // A cell value of -1 means empty; any other value is used as a position in
                // colorsMap.values, so the colour depends on that map's iteration order, and a
                // value at or past its size throws.
                s.board.forEachIndexed { r, row ->
                    row.forEachIndexed { c, v ->
                        if (v != -1) scope.drawCell(
                            c,
                            r,
                            cellW,
                            cellH,
                            colorsMap.values.elementAt(v),
                            false
                        )
                    }
                }

                // Ghost piece
                s.ghostPiece?.let { piece ->
                    val color = colorsMap[piece.type]!!.copy(alpha = 0.15f)
                    // The !! throws if the piece type has no entry in shapesMap, just as colorsMap
                    // above.
                    val shapes = shapesMap[piece.type]!!
                    // Rotation wraps modulo the number of shapes, e.g. rotation 5 with 4 shapes
                    // picks shape 1.
                    val shape = shapes[piece.rotation % shapes.size]
                    for (r in shape.indices) {
                        for (c in shape[r].indices) {
                            // Only cells equal to 1 are drawn, shifted by the piece's x and y; the
                            // ghost passes true as the last flag, unlike board and active cells.
                            if (shape[r][c] == 1) scope.drawCell(piece.x + c, piece.y + r, cellW, cellH, color, true)
                        }
                    }
                }

                // Active piece
                s.activePiece?.let { piece ->
                    val color = colorsMap[piece.type]!!
                    val shapes = shapesMap[piece.type]!!
                    val shape = shapes[piece.rotation % shapes.size]
                    for (r in shape.indices) {
                        for (c in shape[r].indices) {
                            // The active piece is drawn last and in full colour, so it covers the
                            // ghost wherever they overlap.
                            if (shape[r][c] == 1) scope.drawCell(
                                piece.x + c,
                                piece.y + r,
                                cellW,
                                cellH,
                                color,
                                false
                            )
                        }
                    }
                }
                Unit
            }

            // Kind 1 draws a preview of a piece type in its first rotation, centred in the canvas,
            // with the cell size taken from a four-cell width.
            1 -> {
                val c = captured as TetrisPieceType
                val scope = arg as DrawScope
                val color = colorsMap[c]!!
                val shape = shapesMap[c]!![0]
                val cellSize = scope.size.width / 4f
                val shapeW = shape[0].size * cellSize
                val shapeH = shape.size * cellSize
                // Example: an 80 by 80 canvas gives cellSize 20; a shape of 2 rows by 3 columns is
                // 60 by 40, so startX is 10 and startY is 20.
                val startX = (scope.size.width - shapeW) / 2f
                val startY = (scope.size.height - shapeH) / 2f

                for (r in shape.indices) {
                    for (cIdx in shape[r].indices) {
                        if (shape[r][cIdx] == 1) {
                            val topLeft = Offset(
                                startX + cIdx * cellSize + 1f,
                                startY + r * cellSize + 1f
                            )
                            // Each cell is inset by 1 on every side, so cellSize 20 draws an 18 by
                            // 18 square and leaves a 2-pixel gap between neighbours.
                            val cellSizeAdj = Size(cellSize - 2f, cellSize - 2f)

                            scope.drawRect(color, topLeft = topLeft, size = cellSizeAdj)

                            // Add a simple highlight along the left and top edges
                            val highlightPath = Path().apply {
                                // The path starts at the cell's bottom-left, goes up to top-left,
                                // then across to top-right.
                                moveTo(topLeft.x, topLeft.y + cellSizeAdj.height)
                                lineTo(topLeft.x, topLeft.y)
                                lineTo(topLeft.x + cellSizeAdj.width, topLeft.y)
                            }
                            scope.drawPath(highlightPath, Color.White.copy(alpha = 0.3f))
                        }
                    }
                }
                Unit
            }

            // Kind 2 emits exactly three list items from the first three NAV_META entries; a
            // shorter NAV_META would throw on index.
            2 -> {
                val items = captured as app.account.theme.HomeScreenColors
                val scope = arg as androidx.compose.foundation.lazy.LazyListScope
                scope.items(3) { i ->
                    val (label, icon) = SharedHomeRepository.NAV_META[i]
                    Column(Modifier.fillMaxWidth().clickable {}, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Box(Modifier.size(52.dp).clip(CircleShape).background(items.surfaceContainerLow), contentAlignment = Alignment.Center) {
                            Icon(SharedHomeRepository.icon(icon), contentDescription = label, tint = items.onSurface, modifier = Modifier.size(24.dp))
                        }
                        // The label is kept to one line and ellipsised if too long.
                        Text(label, color = items.onSurfaceVariant, fontSize = 10.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
                Unit
            }

            3 -> {
                val item = captured as NavMetaItem
                // Kind 3 sets the accessibility description to "Navigation: " followed by the
                // item's label.
                val r = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver; r.contentDescription = "Navigation: ${item.label}"
                Unit
            }

            4 -> {
                val serializer = captured as af.b_2
                val builder = arg as cf.a_2
                // The annotation list becomes an empty list when either the nested value or its
                // descriptor is null.
                builder.b = serializer.b?.descriptor?.annotations ?: emptyList()
                Unit
            }

            5 -> {
                val serializer = captured as af.f_2
                val builder = arg as cf.a_2
                cf.a_2.b(builder, "type", ef.r1_2.b, 12)
                // The name is wrapped as kotlinx.serialization.Polymorphic<...> around the result
                // of m() on the captured value's a.
                val name = "kotlinx.serialization.Polymorphic<" + serializer.a.m() + ">"
                cf.a_2.b(builder, "value", sd.f_2.m(name, cf.g_2.j, arrayOf<SerialDescriptor>()), 12)
                // builder.b is set only after both entries are added.
                builder.b = serializer.b
                Unit
            }

            // Kinds 6 to 11 pass captured and arg to a library helper and return its result
            // unchanged.
            6 -> ContextMenuGesturesKt.a(captured as ContextMenuState, arg as Offset)

            7 -> LazyStaggeredGridIntervalContent.f(captured as StaggeredGridItemSpan, arg as Int)

            8 -> LazyStaggeredGridState.c(captured as LazyStaggeredGridState, arg as Float)

            9 -> BasicTextContextMenuProviderKt.c(captured as BasicTextContextMenuProvider, arg as DisposableEffectScope)

            10 -> SnapshotStateObserver.c(captured as SnapshotStateObserver, arg)

            11 -> PlatformFontVariationSettings_androidKt.a(captured as Density, arg as FontVariation.Setting)

            12 -> {
                (captured as androidx.room.y_2).h = arg as n3.a_2
                Unit
            }

            // Kind 13 returns the open helper built from the argument.
            13 -> (captured as androidx.room.f0).createOpenHelper(arg as androidx.room.b_2)

            14 -> {
                (captured as ZalrotorAiViewModel).onQueryChanged(arg as String)
                Unit
            }

            15 -> {
                (captured as FocusManager).clearFocus()
                Unit
            }

            // Kind 16 forwards the IOException with the cache and returns the helper's result.
            16 -> DiskLruCache.b(captured as DiskLruCache, arg as IOException)

            17 -> {
                val settings = captured as NotificationSettings
                val builder = arg as UserUpdateBuilder
                // Kind 17 replaces the builder's whole data object with the four notify_ keys
                // built from the settings.
                builder.data = buildJsonObject {
                    put("notify_orders", settings.orders)
                    put("notify_messages", settings.messages)
                    put("notify_community", settings.community)
                    put("notify_updates", settings.updates)
                }
                Unit
            }

            18 -> {
                (captured as SubscriptionViewModel).setUniverse(arg as String)
                Unit
            }

            19 -> {
                val serializer = captured as ef.a0
                val builder = arg as cf.a_2
                // The unchecked cast to List<Annotation> is not verified at runtime for the
                // element type.
                builder.b = serializer.c as List<Annotation>
                Unit
            }

            20 -> {
                val descriptor = captured as SerialDescriptor
                val index = arg as Int
                // Kind 20 builds a line as the result of m(index), then ": ", then p() of
                // o(index).
                descriptor.m(index) + ": " + descriptor.o(index).p()
            }

            21 -> {
                val serializer = captured as af.b_2
                val builder = arg as cf.a_2
                // Kind 21 adds three entries named first, second and third in that order; c and d
                // must be KSerializer instances or the cast throws.
                cf.a_2.b(builder, "first", serializer.b.descriptor, 12)
                cf.a_2.b(builder, "second", (serializer.c as KSerializer<*>).descriptor, 12)
                cf.a_2.b(builder, "third", (serializer.d as KSerializer<*>).descriptor, 12)
                Unit
            }

            22 -> {
                val viewModel = captured as AuthenticationViewModel
                (arg as UserUpdateBuilder).password = viewModel._password.value
                Unit
            }

            23 -> {
                val encoder = captured as gf.z
                val element = arg as JsonElement
                // The first argument to M must be a String, or the cast throws.
                encoder.M(ia.t_2.y0(encoder.a) as String, element)
                Unit
            }

            // Kind 24 prints "(this Collection)" for an element identical to the collection, so a
            // collection containing itself does not recurse into its own toString; a null element
            // prints "null".
            24 -> if (arg === captured) "(this Collection)" else arg.toString()

            25 -> {
                // Kind 25 applies the same self-check to both key and value, e.g. key "a" whose
                // value is the map itself prints "a=(this Map)".
                val entry = arg as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                "${if (key === captured) "(this Map)" else key.toString()}=${if (value !== captured) value.toString() else "(this Map)"}"
            }

            // Kinds 26 to 28 and the else branch forward to helpers and return their results.
            26 -> AndroidKt.c(captured as Uri, arg as String)

            27 -> RestRequestExecutor.a(captured as PostgrestRequest, arg as HttpRequestBuilder)

            28 -> BucketApiImpl.r(captured as BucketApiImpl, arg as HttpRequestBuilder)

            else -> BucketFilter.a(captured as BucketFilter, arg as ParametersBuilder)
        }
}

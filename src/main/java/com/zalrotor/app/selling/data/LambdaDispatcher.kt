/*
 * Packs many unrelated one-argument lambdas into one Function1 class: caseIndex, fixed at
 * construction, picks a branch, and p1 is cast to the type that branch expects. The branches fall
 * into a few groups: setting the schema of a Supabase RPC request, taking an id from a model,
 * finding the Activity behind the Compose LocalContext, tagging a semantics node with an autofill
 * content type, and drawing thin outlines, rings, a line or a polyline in a DrawScope. A caseIndex
 * paired with the wrong argument type throws ClassCastException.
 */
package com.zalrotor.app.selling.data

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.unit.dp

import presentation.AccentColor
import presentation.TextColor
import presentation.secondaryColor
import presentation.authScreensAccentColor
import presentation.authScreensCardColor
import presentation.forgotPasswordAccentColor
import presentation.forgotPasswordCardColor
import app.account.theme.Palette

import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.reviews.data.MyReview
import com.zalrotor.app.search.ProductSearchResult

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder

// Shared implementation of several single-argument lambdas, selected by caseIndex.
class LambdaDispatcher(val caseIndex: Int) : Function1<Any?, Any?> {
            /**
             * Returns the value of the chosen branch's last expression: an id, an Activity or
             * null, a cast result, or Unit for branches that only assign or draw.
             */
            override fun invoke(p1: Any?): Any? {
                return when (caseIndex) {
            0 -> {
                val it: RpcRequestBuilder = p1 as RpcRequestBuilder
                // Sends the RPC to the "zalrotor_api" schema instead of the client's default schema.
                // Branches that only assign return Unit.
                it.schema = "zalrotor_api"
            }
            // Cases 1 to 5 and 7 to 10 are identical to case 0, so changing the schema means
            // changing each of them.
            1 -> {
                val it: RpcRequestBuilder = p1 as RpcRequestBuilder
                it.schema = "zalrotor_api"
            }
            2 -> {
                val it: RpcRequestBuilder = p1 as RpcRequestBuilder
                it.schema = "zalrotor_api"
            }
            3 -> {
                val it: RpcRequestBuilder = p1 as RpcRequestBuilder
                it.schema = "zalrotor_api"
            }
            4 -> {
                val it: RpcRequestBuilder = p1 as RpcRequestBuilder
                it.schema = "zalrotor_api"
            }
            5 -> {
                val it: RpcRequestBuilder = p1 as RpcRequestBuilder
                it.schema = "zalrotor_api"
            }
            6 -> {
                // Case 6, like case 27 and the final branch, maps a model to its id and changes
                // nothing.
                val it: Specialization = p1 as Specialization
                it.id
            }
            7 -> {
                val it: RpcRequestBuilder = p1 as RpcRequestBuilder
                it.schema = "zalrotor_api"
            }
            8 -> {
                val it: RpcRequestBuilder = p1 as RpcRequestBuilder
                it.schema = "zalrotor_api"
            }
            9 -> {
                val it: RpcRequestBuilder = p1 as RpcRequestBuilder
                it.schema = "zalrotor_api"
            }
            10 -> {
                val it: RpcRequestBuilder = p1 as RpcRequestBuilder
                it.schema = "zalrotor_api"
            }
            11 -> {
                // Unwraps the local context until an Activity is found
                var context: Context? = with(p1 as CompositionLocalAccessorScope) { LocalContext.currentValue }
                // The loop stops at the first Activity or at the first context that is not a
                // ContextWrapper; in the second case the safe cast below yields null instead of
                // throwing.
                while (context is ContextWrapper && context !is Activity) {
                    context = context.baseContext
                }
                context as? Activity
            }
            12 -> {
                val it: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                // NewPassword marks the field as taking a fresh password rather than one to be
                // filled from stored credentials.
                it.contentType = ContentType.NewPassword
            }
            13 -> {
                val it: DrawScope = p1 as DrawScope
                // The radius is given in dp and turned into pixels with the scope's density, so at
                // density 2 the 10.dp radius becomes 20 px; the rectangle spans the whole draw
                // size because no size or offset is passed.
                val radius = with(it) { 10.dp.toPx() }
                it.drawRoundRect(
                    color = Color.White.copy(alpha = 0.08f),
                    cornerRadius = CornerRadius(radius),
                    style = Stroke(width = with(it) { 1.dp.toPx() })
                )
            }
            14 -> {
                val it: DrawScope = p1 as DrawScope
                val radius = with(it) { 12.dp.toPx() }
                // Same outline as case 13, but with a 12.dp radius and secondaryColor at 20%
                // alpha; cases 19, 21 and 25 repeat this pattern with other colors and radii.
                it.drawRoundRect(
                    color = secondaryColor.copy(alpha = 0.2f),
                    cornerRadius = CornerRadius(radius),
                    style = Stroke(width = with(it) { 1.dp.toPx() })
                )
            }
            15 -> {
                val it: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                it.contentType = ContentType.PersonFullName
            }
            16 -> {
                val it: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                it.contentType = ContentType.PhoneNumber
            }
            17 -> {
                val it: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                // Adding two content types gives the field both hints, so autofill may offer
                // either a stored username or an e-mail address.
                it.contentType = ContentType.NewUsername + ContentType.EmailAddress
            }
            18 -> {
                val it: DrawScope = p1 as DrawScope
                // With no radius or center given, drawCircle uses half the shorter side of the
                // draw size and centers the ring; cases 20, 22 and 23 differ only in color and
                // alpha.
                it.drawCircle(
                    color = authScreensAccentColor.copy(alpha = 0.12f),
                    style = Stroke(width = with(it) { 1.dp.toPx() })
                )
            }
            19 -> {
                val it: DrawScope = p1 as DrawScope
                val radius = with(it) { 12.dp.toPx() }
                it.drawRoundRect(
                    color = authScreensCardColor.copy(alpha = 0.2f),
                    cornerRadius = CornerRadius(radius),
                    style = Stroke(width = with(it) { 1.dp.toPx() })
                )
            }
            20 -> {
                val it: DrawScope = p1 as DrawScope
                it.drawCircle(
                    color = authScreensAccentColor.copy(alpha = 0.15f),
                    style = Stroke(width = with(it) { 1.dp.toPx() })
                )
            }
            21 -> {
                val it: DrawScope = p1 as DrawScope
                val radius = with(it) { 12.dp.toPx() }
                it.drawRoundRect(
                    color = forgotPasswordCardColor.copy(alpha = 0.2f),
                    cornerRadius = CornerRadius(radius),
                    style = Stroke(width = with(it) { 1.dp.toPx() })
                )
            }
            22 -> {
                val it: DrawScope = p1 as DrawScope
                it.drawCircle(
                    color = forgotPasswordAccentColor.copy(alpha = 0.16f),
                    style = Stroke(width = with(it) { 1.dp.toPx() })
                )
            }
            23 -> {
                val it: DrawScope = p1 as DrawScope
                it.drawCircle(
                    color = AccentColor.copy(alpha = 0.16f),
                    style = Stroke(width = with(it) { 1.dp.toPx() })
                )
            }
            24 -> {
                val it: DrawScope = p1 as DrawScope
                val width = it.size.width
                val height = it.size.height
                val path = Path().apply {
                    // Points are fractions of the draw size, so the shape scales with the
                    // component: on a 100 by 50 px area the path runs (18, 26) to (42, 38) to (82,
                    // 14).
                    moveTo(width * 0.18f, height * 0.52f)
                    lineTo(width * 0.42f, height * 0.76f)
                    lineTo(width * 0.82f, height * 0.28f)
                }
                // Round caps and joins round off both ends and the single bend of the 2.8.dp
                // stroke.
                it.drawPath(
                    path = path,
                    color = TextColor,
                    style = Stroke(
                        width = with(it) { 2.8.dp.toPx() },
                        cap = StrokeCap.Round,
                        join = androidx.compose.ui.graphics.StrokeJoin.Round
                    )
                )
            }
            25 -> {
                val it: DrawScope = p1 as DrawScope
                val radius = with(it) { 14.dp.toPx() }
                it.drawRoundRect(
                    color = AccentColor.copy(alpha = 0.12f),
                    cornerRadius = CornerRadius(radius),
                    style = Stroke(width = with(it) { 1.dp.toPx() })
                )
            }
            26 -> {
                val it: DrawScope = p1 as DrawScope
                // The line spans the full width at y equal to size.height, the bottom edge, so
                // with the 1.dp stroke centered on it half the stroke lies below the drawn area.
                it.drawLine(
                    color = Palette.amber,
                    start = Offset(0f, it.size.height),
                    end = Offset(it.size.width, it.size.height),
                    strokeWidth = with(it) { 1.dp.toPx() }
                )
            }
            27 -> {
                val it: MyReview = p1 as MyReview
                it.reviewId
            }
            28 -> {
                // A safe cast, unlike every other branch here: p1 of any other type yields null
                // instead of throwing.
                p1 as? de.y_2
            }
            else -> {
                // Any caseIndex above 28 or below 0 lands here and expects a ProductSearchResult.
                val it: ProductSearchResult = p1 as ProductSearchResult
                it.id
            }
        }
            }
}

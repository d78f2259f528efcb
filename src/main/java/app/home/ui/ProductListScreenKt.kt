/*
 * Routes a one-argument callback to one of many actions, chosen by the kind fixed at construction.
 * The values first and second are bound up front, and the call argument is supplied later. Every
 * branch casts its inputs to the types it needs, so a mismatched kind and value combination throws
 * ClassCastException at call time, not at construction. Some branches run UI logic directly, such
 * as opening a subcategory, drawing a glow, sending a chat message or picking a subscription.
 * Others register a callback and return a disposer object, and the rest forward the three values
 * to a helper and return its result unchanged.
 */
package app.home.ui

import android.content.Context
import android.os.Parcel
import android.widget.Toast

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManagerKt
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner

import callbacks.EffectDisposer
import callbacks.LifecycleCallbackObserver

import com.zalrotor.app.ai.ZalrotorAiViewModel
import com.zalrotor.app.authentication.model.UserIdentityEntity
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes
import com.zalrotor.app.selling.data.ItemKeySelector
import com.zalrotor.app.subscription.SubscriptionItemContent
import com.zalrotor.app.subscription.SubscriptionTier
import com.zalrotor.app.subscription.SubscriptionViewModel

import core.openSubcategory

import io.ktor.http.HeaderValueParam
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader

import kotlinx.coroutines.CoroutineScope

import lazylist.IndexContentTypeFunction
import lazylist.IndexKeyFunction

import theme.AppPalette

/** Single-argument callback whose behaviour is selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class ProductListScreenAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Branches that only cause effects return Unit, registration branches return the disposer
     * built for them, and forwarding branches return whatever the helper returns.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val category = first as CategoryWithSubcategories?
                val onSelect = second as (Any?) -> Any?
                val types = arg as SubcategoryWithProductTypes
                // A null category skips navigation silently and still returns Unit.
                if (category != null) {
                    openSubcategory(onSelect, category, types)
                }
                return Unit
            }
            1 -> {
                // Wraps the no-argument callback in a lifecycle observer and adds it to the owner,
                // then returns an EffectDisposer of kind 0 holding that same owner and observer.
                val owner = first as LifecycleOwner
                val onEvent = second as () -> Any?
                val observer = LifecycleCallbackObserver(onEvent, 0)
                owner.lifecycle.addObserver(observer)
                return EffectDisposer(0, owner, observer)
            }
            // Kinds 2 to 19 pass first, second and the argument to a helper in that order; the
            // casts are the only checks done here.
            2 -> return InfiniteTransitionKt.b(
                first as InfiniteTransition,
                second as InfiniteTransition.TransitionAnimationState<*, *>,
                arg as DisposableEffectScope
            )
            3 -> return SuspendAnimationKt.c(
                first as Function2<*, *, *>,
                second as TwoWayConverter<*, *>,
                arg as AnimationScope<*, *>
            )
            4 -> return Transition.b(first as CoroutineScope, second as Transition<*>, arg as DisposableEffectScope)
            5 -> return TransitionKt.e(first as Transition<*>, second as Transition<*>, arg as DisposableEffectScope)
            6 -> return TransitionKt.h(
                first as Transition<*>,
                second as Transition<*>.DeferredAnimation<*, *>,
                arg as DisposableEffectScope
            )
            7 -> return TransitionKt.g(
                first as Transition<*>,
                second as Transition<*>.TransitionAnimationState<*, *>,
                arg as DisposableEffectScope
            )
            8 -> return ContextMenuAreaKt.c(first as Function0<*>, second as ContextMenuState, arg as Offset)
            9 -> return SelectionContainerKt.l(first as CoroutineScope, second as Clipboard, arg as AnnotatedString)
            10 -> return SelectionManager.b(first as SelectionManager, second as Function1<*, *>, arg as Selection)
            11 -> return SelectionManagerKt.b(first as SelectionManager, second as ContextMenuState, arg as ContextMenuScope)
            12 -> return SelectionManager_androidKt.h(
                first as SelectionManager,
                second as Context,
                arg as TextContextMenuBuilderScope
            )
            13 -> return Recomposer.g(first as Recomposer, second as Throwable, arg as Throwable)
            // Kinds 14 and 15 pass the argument uncast, so only first and second are type-checked
            // before the call.
            14 -> return Recomposer.b(first as ControlledComposition, second as s.y0_2, arg)
            15 -> return Operations.a(first as Operations, second as String, arg)
            16 -> return `SnapshotStateList$Companion$CREATOR$1`.a(first as Parcel, second as ClassLoader, arg as Int)
            17 -> return FontFamilyResolverImpl.c(
                first as FontFamilyResolverImpl,
                second as TypefaceRequest,
                arg as Function1<*, *>
            )
            18 -> return TypefaceRequestCache.a(
                first as TypefaceRequestCache,
                second as TypefaceRequest,
                arg as TypefaceResult
            )
            19 -> return EditProcessor.a(first as EditCommand, second as EditProcessor, arg as EditCommand)
            20 -> {
                val context = first as Context
                val onOpen = second as (String) -> Any?
                val link = arg as String
                // Trimming first means a link made only of spaces counts as blank and shows the
                // toast; otherwise the callback receives the trimmed text, so " a " becomes "a".
                val trimmed = link.trim()
                if (trimmed.isBlank()) {
                    Toast.makeText(context, "This item can't be opened right now.", Toast.LENGTH_SHORT).show()
                } else {
                    onOpen(trimmed)
                }
                return Unit
            }
            21 -> {
                val focusManager = first as FocusManager
                val viewModel = second as ZalrotorAiViewModel
                val message = arg as String
                // Focus is cleared before the message is handed to the view model, and the message
                // is passed as is, with no blank check.
                focusManager.clearFocus()
                viewModel.sendMessage(message)
                return Unit
            }
            // Forwards the header, the encoding and the parameter to a helper in that order and
            // returns its result.
            22 -> return HttpAuthHeader.Parameterized.a(
                first as HttpAuthHeader.Parameterized,
                second as HeaderValueEncoding,
                arg as HeaderValueParam
            )
            23 -> {
                // Field c of the holder is cast and given the connection and the entity, in that
                // order.
                val holder = first as androidx.recyclerview.widget.d_2
                val entity = second as UserIdentityEntity
                val connection = arg as m3.a_2
                (holder.c as c6.b_2).s(connection, entity)
                return Unit
            }
            24 -> {
                val palette = first as AppPalette
                val pulse = second as State<Float>
                val scope = arg as DrawScope
                // The highlight alpha follows the pulse, fading to transparent at the gradient
                // edge: a pulse of 1 gives alpha 0.2, and a pulse of 0.5 gives 0.1.
                val brush = Brush.radialGradient(
                    listOf(
                        palette.highlight.copy(alpha = pulse.value * 0.2f),
                        Color.Transparent
                    )
                )
                // The radius is a fixed 300 dp converted with the scope's density. The center sits
                // at 80 percent of the width and 20 percent of the height, so on a 1000 by 2000 px
                // canvas it lands at (800, 400).
                val radius = with(scope) { 300.dp.toPx() }
                val centerX = scope.size.width * 0.8f
                val centerY = scope.size.height * 0.2f
                scope.drawCircle(brush = brush, radius = radius, center = Offset(centerX, centerY))
                return Unit
            }
            25 -> {
                val items = first as List<*>
                val state = second as MutableState<*>
                val scope = arg as LazyListScope
                val keySelector = ItemKeySelector(6)
                // Adds one list entry per item, with key and content type derived from the index
                // through the given functions. Each entry's content receives the whole list and
                // the shared state.
                scope.items(
                    items.size,
                    IndexKeyFunction(17, keySelector, items),
                    IndexContentTypeFunction(items, 18),
                    composableLambdaInstance(802480018, true, SubscriptionItemContent(items, state))
                )
                return Unit
            }
            26 -> {
                val viewModel = first as SubscriptionViewModel
                val period = second as MutableState<String>
                val tier = arg as SubscriptionTier
                // Both the period and the price lookup read period.value; a tier with no price for
                // that period is submitted with 0.0.
                val value = period.value
                val price = tier.prices[period.value]
                viewModel.onSubscriptionOptionSelected(tier, value, price ?: 0.0)
                return Unit
            }
            27 -> {
                val registry = first as e.c_2
                val callback = second as d.h_2
                // Adds the callback to the registry, then returns an EffectDisposer of kind 1
                // carrying the same registry and callback.
                registry.a(callback)
                return EffectDisposer(1, registry, callback)
            }
            28 -> {
                val registry = first as e.c_2
                val callback = second as d.j_2
                // Same registration as kind 27 for a different callback type, with disposer kind
                // 2.
                registry.a(callback)
                return EffectDisposer(2, registry, callback)
            }
            else -> {
                val viewModel = first as AuthenticationViewModel
                val password = second as State<String>
                // Only passwords of at least 8 characters trigger the update: 7 characters does
                // nothing, and 8 calls updateUserPassword. The state is read here only for its
                // length.
                if (password.value.length >= 8) {
                    viewModel.updateUserPassword()
                }
                return Unit
            }
        }
    }
}

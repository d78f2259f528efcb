/*
 * Runs one of several UI actions chosen by caseIndex, reading its inputs from four untyped slots
 * that each case casts to the types it needs. Callers pick a behaviour by building the object with
 * matching slot contents and index. A mismatch only fails, as a ClassCastException, when invoke
 * runs. Every case returns Unit except case 1, which returns the result of its call.
 */
package app.home.ui

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.state2.PanelState
import app.panel.style.PanelStyle
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.databaseRepositories.FilterOption
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.order_checkout_tracking.data.OrderStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * caseIndex selects the branch in invoke, and any value outside 0..7 falls to the filter-selection
 * branch.
 */
class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseIndex: Int
) : () -> Any? {
    /**
     * The named arguments put the tooltip state into third and the scope into second, which is the
     * slot layout the case 1 casts expect.
     */
    constructor(first: () -> Any?, third: TooltipState, second: CoroutineScope, fourth: MutableState<*>) : this(
        first = first,
        second = second,
        third = third,
        fourth = fourth,
        caseIndex = 1
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (caseIndex) {
        // On any page after the first, a back press launches PagerScrollLambda with 0 and the
        // pager state in scope, and never reaches the exit logic.
        0 -> {
            val pagerState = first as PagerState
            val scope = second as CoroutineScope
            val context = third as Context
            val lastBackPress = fourth as MutableLongState
            if (pagerState.currentPage > 0) {
                scope.launch(block = PagerScrollLambda(0, pagerState, null))
            } else {
                // On the first page a second back press within two seconds closes the activity
                val now = System.currentTimeMillis()
                // Worked example: a last press stored at 10000 ms and now at 11500 gives 1500, so
                // the activity finishes. Now at 12500 gives 2500, so the press is recorded and the
                // toast shows. A context that is not an Activity never finishes anything.
                if (now - lastBackPress.longValue < 2000L) {
                    (context as? Activity)?.finish()
                } else {
                    // Storing now restarts the two-second window, so the next press is measured
                    // from this one.
                    lastBackPress.longValue = now
                    Toast.makeText(context, "Press back again to exit", Toast.LENGTH_SHORT).show()
                }
            }
            Unit
        }
        1 -> BasicTooltipKt.a(first as () -> Any?, third as TooltipState, second as CoroutineScope, fourth as MutableState<*>)
        2 -> {
            // The submit reads the current values of both states at press time, and a non-null
            // status that is not an OrderStatus fails the cast.
            val onSubmit = first as (Any?, Any?) -> Any?
            val status = second as MutableState<*>
            val note = third as MutableState<*>
            val visible = fourth as MutableState<Boolean>
            onSubmit(status.value as OrderStatus?, note.value as String?)
            // The dialog is hidden only after onSubmit returns, so an exception from onSubmit
            // leaves it visible.
            visible.value = false
            Unit
        }
        // Cases 3 and 4 share this body. Nothing happens when canLaunch returns false, and any
        // exception from the launch call is caught and reported through onLaunchFailed instead of
        // propagating.
        3, 4 -> {
            val canLaunch = first as () -> Boolean
            val launcher = third as d.o_2
            val onLaunchFailed = fourth as () -> Any?
            if (canLaunch()) {
                runCatching { launcher.a(a.a_2.a(h.f_2.a)) }
                    .onFailure { onLaunchFailed() }
            }
            Unit
        }
        5 -> {
            val onConfirm = first as (Any?, Any?, Any?) -> Any?
            val onDismiss = second as () -> Any?
            val selectedType = third as MutableState<*>
            val input = fourth as MutableState<*>
            // Worked example: "shop_to_shop" confirms with type "seller" and flag true, while
            // "buyer" confirms with "buyer" and false. onDismiss always runs after onConfirm.
            val isShopToShop = selectedType.value == "shop_to_shop"
            val type = if (isShopToShop) "seller" else selectedType.value as String?
            onConfirm(input.value as String?, type, isShopToShop)
            onDismiss()
            Unit
        }
        6 -> {
            val query = first as String?
            val onApply = second as (Any?) -> Any?
            val pending = third as MutableState<*>
            val applied = fourth as MutableState<Any?>
            // A null or blank query does nothing. Otherwise the pending list is copied into
            // applied and then passed to onApply.
            if (query != null && !query.isBlank()) {
                applied.value = pending.value as List<*>?
                onApply(pending.value as List<*>?)
            }
            Unit
        }
        7 -> {
            // All three panel states are overwritten, and null slots set null values.
            val panel = first as PanelState
            panel.style.value = second as PanelStyle?
            panel.items.value = third as List<*>?
            panel.extras.value = fourth as List<*>?
            Unit
        }
        else -> {
            // The option's value is wrapped as a StringValue under the facet key, then the
            // dropdown is collapsed.
            val onFilterSelected = first as (Any?, Any?) -> Any?
            val facet = second as FilterFacet
            val option = third as FilterOption
            val expanded = fourth as MutableState<Boolean>
            onFilterSelected(facet.key, FilterValue.StringValue(option.value))
            expanded.value = false
            Unit
        }
    }
}

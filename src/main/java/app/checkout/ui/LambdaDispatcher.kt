/*
 * Routes two-argument callbacks to one of many behaviours chosen by caseId, using captured as the
 * receiver or the first argument of the chosen call. Most cases cast p1 to a Composer and p2 to an
 * Int and hand both to an extension on the captured value. The other cases save a navigator, pass
 * an applied snapshot to an observer, test text bounds, count coroutine context elements, add URL
 * parameters, set toggle states, search for characters or apply a filter. Each case casts
 * captured, p1 and p2 to the types it needs, so a mismatched argument throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.checkout.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.adaptive.navigation.DefaultThreePaneScaffoldNavigator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.navigation3.scene.SinglePaneScene
import android.graphics.RectF
import app.functional.Callback2
import app.ai.Suggestion
import app.ai.suggestionCardContent
import app.community.detail.renderDiscussionHeader
import app.community.detail.renderInputPlaceholder
import app.community.nav.NavRoute
import app.community.presentation.offerPostBadge
import app.chart.KpiData
import app.chart.kpiChipLabel
import app.productgrid.image.wholesaleBadgeLabel
import app.productgrid.image.wholesaleMoqLabel
import app.ui.categories.specializationItemText
import app.ui.team.teamMemberRoleText
import app.technician.find.topAppBarTitle
import app.account.theme.HomeScreenColors
import app.account.theme.ThemeMode
import app.accounts.ui.themeOptionLabel
import app.priberex.ui.ChatIcon
import app.coroutines.payoutMethodTypeItem
import app.selection.ToggleSetHolder
import com.zalrotor.app.MainActivity
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.pribeRex.presentation.NeededViewModel
import com.zalrotor.app.payment.data.model.PayoutMethodType
import com.zalrotor.app.selling.data.TeamMember
import com.zalrotor.app.selling.productMetrics.ProductMetricsViewModel
import com.zalrotor.app.selling.productMetrics.ProductTitleText
import io.ktor.http.URLBuilder
import io.ktor.http.appendUrlParameter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Both properties are read-only, so captured and caseId fix what every invoke call does for the
 * life of the instance.
 */
class LambdaDispatcher(
    val captured: Any?,
    val caseId: Int
) : Callback2 {

    /**
     * Any caseId outside 0 to 23, including a negative one, falls through to the filter branch at
     * the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        // As in every Composer case, the Int that follows the Composer is passed on unchanged and
        // is not read here.
        0 -> (captured as androidx.compose.material3.SnackbarData).snackbarContent(p1 as Composer, p2 as Int)
        1 -> DefaultThreePaneScaffoldNavigator.saveNavigator(captured as Saver<*, *>, p1 as SaverScope, p2 as DefaultThreePaneScaffoldNavigator<*>)
        2 -> {
            // p1 arrives as a Set and p2 as the applied Snapshot, and both go with the captured
            // observer to its apply handler.
            val scope = p1 as Set<Any>
            val snapshot = p2 as Snapshot
            SnapshotStateObserver.onSnapshotApplied(captured as SnapshotStateObserver, scope, snapshot)
        }
        3 -> AndroidParagraph.includesBounds(captured as TextInclusionStrategy, p1 as RectF, p2 as RectF)
        4 -> (captured as Suggestion).suggestionCardContent(p1 as Composer, p2 as Int)
        5 -> (captured as Specialization).specializationItemText(p1 as Composer, p2 as Int)
        6 -> (captured as PayoutMethodType).payoutMethodTypeItem(p1 as Composer, p2 as Int)
        7 -> (captured as ProductMetricsViewModel).ProductTitleText(p1 as Composer, p2 as Int)
        8 -> {
            // Counts context elements matching the collector's context and rejects emissions from another job
            val collector = captured as SafeCollector<*>
            // p1 is the count so far and p2 the next element, so this branch returns the updated
            // count for the next step.
            var count = p1 as Int
            val element = p2 as CoroutineContext.Element
            val key = element.key
            val collectElement = collector.collectContext[key]
            if (key === Job) {
                val collectJob = collectElement as Job?
                var emissionParentJob = element as Job?
                while (emissionParentJob != null && emissionParentJob !== collectJob && emissionParentJob is ScopeCoroutine<*>) {
                    emissionParentJob = emissionParentJob.parentHandle?.parent
                }
                // For example, an emission from a job launched inside the collector stops the walk
                // on that launched job, which is not collectJob, so this throws.
                if (emissionParentJob !== collectJob) {
                    throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                }
                // A Job element adds to the count only when the collector's context has a Job too.
                if (collectJob != null) {
                    count++
                }
            } else if (element !== collectElement) {
                // Int.MIN_VALUE marks a mismatch, because later increments from it stay far below
                // any real element count. For example, three elements with a differing middle one
                // give Int.MIN_VALUE + 1.
                count = Int.MIN_VALUE
            } else {
                // Reached when the element is the same instance the collector holds under that
                // key.
                count++
            }
            count
        }
        // Adds the parameter named p1 with the values in p2 to the captured builder.
        9 -> appendUrlParameter(captured as URLBuilder, p1 as String, p2 as List<String>)
        // captured may be null here, and the extension receives it as a nullable Int.
        10 -> (captured as Int?).offerPostBadge(p1 as Composer, p2 as Int)
        11 -> (captured as HomeScreenColors).wholesaleBadgeLabel(p1 as Composer, p2 as Int)
        12 -> (captured as Product).wholesaleMoqLabel(p1 as Composer, p2 as Int)
        13 -> (captured as KpiData).kpiChipLabel(p1 as Composer, p2 as Int)

        14 -> (captured as NavRoute).renderInputPlaceholder(p1 as Composer, p2 as Int)
        15 -> (captured as CommunityPost).renderDiscussionHeader(p1 as Composer, p2 as Int)
        16 -> (captured as TeamMember).teamMemberRoleText(p1 as Composer, p2 as Int)
        17 -> SinglePaneScene.renderContent(captured as SinglePaneScene<*>, p1 as Composer, p2 as Int)
        18 -> (captured as ZalrotorRoute.FindTechnician).topAppBarTitle(p1 as Composer, p2 as Int)

        // p1 is not cast and goes unchanged as the first argument of every set call, while only p2
        // is read as a Boolean.
        19 -> with(captured as ToggleSetHolder) {
            val isChecked = p2 as Boolean
            entries.forEach { entry ->
                // Each entry ends up holding the event's value, whatever its old value was.
                // With isChecked true, every entry becomes true.
                entry.state.set(p1, isChecked)
            }
            Unit
        }

        20 -> MainActivity.renderMainContent(captured as MainActivity, p1 as Composer, p2 as Int)
        21 -> (captured as ThemeMode).themeOptionLabel(p1 as Composer, p2 as Int)
        22 -> with(captured as CharArray) {
            val startIndex = p2 as Int
            val charSequence = p1 as CharSequence
            // Searches case-sensitively from startIndex for the first character that appears in
            // the captured array.
            val firstFound = charSequence.indexOfAny(this, startIndex, false)
            // Example: with captured chars 'a' and 'b', text "xxbya" and startIndex 0 give
            // firstFound 2 and Pair(2, 1). startIndex 3 gives Pair(4, 1), and text "xyz" gives
            // null.
            if (firstFound < 0) {
                null
            } else {
                // The second value is the length of the match, which is always 1 because a single
                // character matched.
                Pair(firstFound, 1)
            }
        }

        23 -> (captured as ColorScheme).ChatIcon(p1 as Composer, p2 as Int)

        else -> {
            // p1 is the filter label and p2 the value chosen for it.
            val filterLabel = p1 as String
            val selectedValue = p2 as FilterValue
            with(captured as NeededViewModel) {
                // The filter is applied first and the bottom sheet flag is cleared after it.
                onFilterChanged(filterLabel, selectedValue)
                showBottomSheet = false
            }
        }
    }
}

/*
 * Implements a one-argument function whose branch is chosen by the integer kind fixed at
 * construction, so one class can stand in for many unrelated lambdas. Each call casts its argument
 * to the type that branch expects. It then returns a value read from the argument, a formatted
 * string or a Boolean test, or it returns Unit after changing or configuring the argument. No
 * state is kept between calls.
 */
package app.userprofile

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import androidx.compose.material3.adaptive.layout.w
import app.accounts.ui.AccountType
import app.accounts.ui.TierDisplayData
import app.filters.FilterMainTestComposables
import builders.CursorUtil
import collections.ArrayUtils
import com.zalrotor.app.authentication.WorkspaceStatus
import com.zalrotor.app.community.data.repository.BlockedUser
import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityReply
import com.zalrotor.app.database.data_classes.MainCategory
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.pribeRex.data.model.NeededPost
import descriptors.SignatureParams
import descriptors.StringDescriptor
import dev.whyoleg.cryptography.serialization.asn1.ObjectIdentifier
import flags.FlagHolder
import io.github.jan.supabase.auth.AuthConfig
import io.github.jan.supabase.auth.FlowType
import iteration.StringIterable
import keys.EntryKey
import labels.IndexedLabel

/** Single-argument function whose behaviour is selected by [kind]. */
class FunctionDispatcher(val kind: Int) : (Any?) -> Any? {
    /**
     * The suppression covers the cast to the generic AnimatedContentTransitionScope in branch 8,
     * whose type argument cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Every branch returns directly, and any kind outside 0 to 28, negatives included, goes to
        // the final else.
        when (kind) {
            // Branches like this one only check the type by casting and then return Unit, so an
            // argument of the wrong type throws ClassCastException.
            0 -> { p1 as String; return Unit }
            1 -> return p1 as String
            2 -> return p1 as String
            3 -> return (p1 as StringIterable).iterator()
            4 -> return p1
            5 -> return p1 == null
            6 -> { p1 as Context; return emptyList<Any?>() }
            7 -> return "nudge_${(p1 as TierDisplayData).universe}"
            8 -> {
                val segment = p1 as AnimatedContentTransitionScope<AccountType>
                // Slide forward when moving to a later state, backward otherwise.
                val dir = if (segment.targetState.ordinal > segment.initialState.ordinal) 1 else -1
                // Example: initial ordinal 1 and target ordinal 3 give dir 1, while equal ordinals
                // give -1, so re-entering the same state uses the backward direction; each slide
                // is combined with a fade and the two are paired with togetherWith.
                return (slideInHorizontally(initialOffsetX = w(dir, 6)) + fadeIn()) togetherWith
                        (slideOutHorizontally(targetOffsetX = w(dir, 7)) + fadeOut())
            }
            9 -> return (p1 as WorkspaceStatus).workspaceId
            10 -> return (p1 as BlockedUser).id
            11 -> {
                val holder = p1 as FlagHolder
                holder.isEnabled = true
                holder.isActive = true
                return Unit
            }
            // Configures the Supabase auth block in place with the PKCE flow, the given redirect
            // scheme and automatic token refresh.
            12 -> { p1 as AuthConfig; p1.flowType = FlowType.PKCE; p1.scheme = "sampleapp"; p1.alwaysAutoRefresh = true; return Unit }
            13 -> {
                val label = p1 as IndexedLabel
                return "position ${label.position}: '${label.text()}'"
            }
            14 -> return ProcessTextApi23Impl.a(p1 as Context)
            15 -> {
                // Destructuring uses the entry's component1 and component2; a null value prints as
                // null through toString, while byte arrays go through ArrayUtils.joinBytes.
                val (key, value) = p1 as Map.Entry<*, *>
                val display = if (value is ByteArray) ArrayUtils.joinBytes(56, value) else value.toString()
                // The key must be an EntryKey or the cast throws; for example, a key named id with
                // value 5 gives "  id = 5", indented by two spaces.
                return "  ${(key as EntryKey).name} = $display"
            }
            16 -> { p1 as Boolean; return Unit }
            17 -> {
                val s = p1 as LazyListScope
                // Seventeen items are emitted, and their order here is their order in the list, so
                // inserting or moving a call shifts every later index.
                s.item { FilterMainTestComposables.priceRangeFilter() }
                s.item { FilterMainTestComposables.topSpacer() }
                s.item { FilterMainTestComposables.categoryFilter() }
                s.item { FilterMainTestComposables.sectionSpacer() }
                s.item { FilterMainTestComposables.brandFilter() }
                s.item { FilterMainTestComposables.brandSpacer() }
                s.item { FilterMainTestComposables.colorFilterSection() }
                s.item { FilterMainTestComposables.colorSpacer() }
                s.item { FilterMainTestComposables.sizeFilter() }
                s.item { FilterMainTestComposables.sizeSpacer() }
                s.item { FilterMainTestComposables.discountFilter() }
                s.item { FilterMainTestComposables.discountSpacer() }
                s.item { FilterMainTestComposables.startNetworkNavHost() }
                s.item { FilterMainTestComposables.reviewsSpacer() }
                s.item { FilterMainTestComposables.customerReviewsFilter() }
                s.item { FilterMainTestComposables.applySpacer() }
                s.item { FilterMainTestComposables.stopNetworkNavHost() }
                return Unit
            }
            18 -> { p1 as ZalrotorRoute; return Unit }
            19 -> { p1 as CommunityComment; return Unit }
            20, 21, 22 -> { p1 as CommunityReply; return Unit }
            23 -> return (p1 as NeededPost).id
            24 -> return (p1 as MainCategory).id
            25 -> {
                val builder = p1 as SignatureParams
                builder.element("algorithm", ObjectIdentifier.serializer().descriptor)
                builder.element("parameters", CursorUtil.buildDescriptor("Any", StringDescriptor.kind))
                return Unit
            }
            // Kinds 26 and 27 both test for a hyphen, 28 accepts T in either case, and the else
            // branch tests for a colon.
            26 -> return (p1 as Char) == '-'
            27 -> return (p1 as Char) == '-'
            28 -> {
                val c = p1 as Char
                return c == 'T' || c == 't'
            }
            else -> return (p1 as Char) == ':'
        }
    }
}

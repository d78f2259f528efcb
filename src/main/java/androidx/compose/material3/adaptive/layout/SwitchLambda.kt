/*
 * Packs eight captured values and a kind code into one Function2 object, so that several different
 * call sites share a single class. A constructor fills slots first to eighth; invoke later
 * branches on kind, casts each slot back to the type that branch expects and forwards the slots
 * with its two call arguments. The typed constructors fix kind to 0 or 1 for the pane-motion
 * branches, while kinds 2 and above can only come from the general constructor.
 */
package androidx.compose.material3.adaptive.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalrotor.app.reviews.data.ReviewReply
import app.community.presentation.CommunityScreenState
import app.community.presentation.CommunityThemeColors
import community.communityScreenBody
import app.runtime.g_2
import kotlin.jvm.internal.d0
import kotlin.jvm.internal.f0
import listing.renderListingContent
import replies.replyCardSurface
import app.account.theme.AccountModuleColors

/**
 * Shared lambda class: [kind] selects which body [invoke] runs with the eight captured values.
 */
class SwitchLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set once at construction; every value other than 0 to 3 falls to the last branch of invoke.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    val eighth: Any?

    constructor(
        event: f0,
        predictiveBackEdge: f0,
        predictiveBackEndInfo: f0,
        predictiveBackStartInfo: f0,
        currentValue: Array<PaneMotion.Type>,
        expandedPanes: ArrayList<Pair<Int, PaneScaffoldRole>>,
        scaffoldValue: d0,
        prevScaffoldValue: d0
    ) {
        // This layout puts the back-event values in fourth to seventh, currentValue in first,
        // expandedPanes in eighth, scaffoldValue in second and prevScaffoldValue in third, which
        // swaps second and third relative to kind 0.
        kind = 1
        fourth = event
        fifth = predictiveBackEdge
        sixth = predictiveBackEndInfo
        seventh = predictiveBackStartInfo
        first = currentValue
        eighth = expandedPanes
        second = scaffoldValue
        third = prevScaffoldValue
    }

    /**
     * Nothing checks that the slot types fit kind, so a mismatch surfaces as a ClassCastException
     * only when invoke runs.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        eighth: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.eighth = eighth
    }

    constructor(
        currentValue: Array<PaneMotion.Type>,
        prevScaffoldValue: PaneScaffoldValue<*>,
        scaffoldValue: PaneScaffoldValue<*>,
        event: f0,
        predictiveBackEdge: f0,
        expandedPanes: ArrayList<Pair<Int, PaneScaffoldRole>>,
        predictiveBackEndInfo: f0,
        predictiveBackStartInfo: f0
    ) {
        // Here expandedPanes lands in eighth although it is the sixth argument, so invoke must
        // pass eighth before sixth and seventh.
        kind = 0
        first = currentValue
        second = prevScaffoldValue
        third = scaffoldValue
        fourth = event
        fifth = predictiveBackEdge
        eighth = expandedPanes
        sixth = predictiveBackEndInfo
        seventh = predictiveBackStartInfo
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 and p2 are cast to Int and PaneScaffoldRole for kinds 0 and 1, and to Composer and
        // Int for every other kind.
        return when (kind) {
            0 -> k(
                first as Array<PaneMotion.Type>,
                second as PaneScaffoldValue<*>,
                third as PaneScaffoldValue<*>,
                fourth as f0,
                fifth as f0,
                eighth as ArrayList<Pair<Int, PaneScaffoldRole>>,
                sixth as f0,
                seventh as f0,
                p1 as Int,
                p2 as PaneScaffoldRole
            )
            // Trace: the kind 1 constructor's arguments come back out in their declared order,
            // event from fourth through prevScaffoldValue from third, then p1 and p2.
            1 -> l(
                fourth as f0,
                fifth as f0,
                sixth as f0,
                seventh as f0,
                first as Array<PaneMotion.Type>,
                eighth as ArrayList<Pair<Int, PaneScaffoldRole>>,
                second as d0,
                third as d0,
                p1 as Int,
                p2 as PaneScaffoldRole
            )
            // From here on all eight slots are forwarded in order, first to eighth, then p1 and
            // p2.
            2 -> communityScreenBody(
                first as CommunityScreenState,
                second as Function2<*, *, *>,
                third as MutableState<Boolean>,
                fourth as Function1<*, *>,
                fifth as Function1<*, *>,
                sixth as CommunityThemeColors,
                seventh as Function1<*, *>,
                eighth as State<*>,
                p1 as Composer,
                p2 as Int
            )
            3 -> replyCardSurface(
                first as ReviewReply,
                second as AccountModuleColors,
                third as Map<*, *>,
                fourth as Function1<*, *>,
                fifth as Function0<*>,
                sixth as Function0<*>,
                seventh as Function1<*, *>,
                eighth as Function2<*, *, *>,
                p1 as Composer,
                p2 as Int
            )
            else -> renderListingContent(
                first as g_2,
                second as Function1<*, *>,
                third as State<*>,
                fourth as State<*>,
                fifth as State<*>,
                sixth as State<*>,
                seventh as State<*>,
                eighth as State<*>,
                p1 as Composer,
                p2 as Int
            )
        }
    }
}

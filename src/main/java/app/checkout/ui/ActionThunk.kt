/*
 * Bundles a case number with a target and an argument into a no-argument function, so a callback
 * can be built now and run later through invoke. invoke picks one branch by caseId. Many branches
 * hand an id or item from arg to a Function1 target or a view-model method. Others walk fields of
 * target to look up and return a value. Instances share no state and cache nothing: each call
 * reads target and arg again and casts them only at that moment.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.LikedByUser
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.pribeRex.data.model.NeededPost
import com.zalrotor.app.order_checkout_tracking.data.OrderItemRequest
import com.zalrotor.app.order_checkout_tracking.order_history.OrderHistoryItem
import com.zalrotor.app.savedItems.SavedItemsViewModel
import com.zalrotor.app.savedItems.SavedProduct
import com.zalrotor.app.search.CommunityPostResult
import com.zalrotor.app.search.CommunityUserResult
import com.zalrotor.app.search.NeededSearchResult
import ib.a2_2
import ib.g2_2
import selection.SelectableOption

/**
 * Holds which branch to run plus the two values that branch needs. Nothing is checked at
 * construction, so a wrong pairing of caseId with target or arg only shows up as a
 * ClassCastException when invoke runs.
 */
class ActionThunk(
    val caseId: Int,
    val target: Any?,
    val arg: Any?
) : kotlin.jvm.functions.Function0<Any?> {

    // Always runs case 16; the second argument is accepted but not kept.
    constructor(target: gc.x_2, declaration: ub.t_2, arg: kotlin.jvm.internal.h0) : this(16, target, arg)

    /**
     * Every branch casts target and arg to the types it expects. Any caseId not listed, for
     * example 29 or -1, falls to the else branch and is treated as a LikesListViewModel follow
     * toggle. UI branches return Unit; lookup branches return what they find, or null.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            // Cases 0, 3, 8, 9, 10 and 28 pass only an id taken from arg to the callback, while
            // cases 1, 2, 24, 26 and 27 pass arg itself.
            0 -> (target as kotlin.jvm.functions.Function1<Any?, Unit>).invoke((arg as OrderItemRequest).productId)
            1 -> (target as kotlin.jvm.functions.Function1<Any?, Unit>).invoke(arg as CategoryWithSubcategories)
            2 -> (target as kotlin.jvm.functions.Function1<Any?, Unit>).invoke(arg as OrderHistoryItem)
            3 -> (target as kotlin.jvm.functions.Function1<Any?, Unit>).invoke((arg as SavedProduct).id)
            4 -> {
                (target as SavedItemsViewModel).unsaveItem((arg as SavedProduct).id)
                Unit
            }
            // Writing the MutableState value notifies Compose readers of that state. The block
            // yields Unit because an assignment is not an expression.
            5 -> { (arg as MutableState<Any?>).value = (target as Specialization).key }
            6 -> {
                val resolveContext = target as dd.u
                val annotation = arg as dc.b_2
                (resolveContext.j as fc.a_2).o.b().j(annotation.a).E()
            }
            7 -> {
                val owner = target as dd.e0
                val proto = arg as mc.u0_2
                val components = owner.a_3
                components.a.e.b(proto, components.b)
            }
            8 -> (target as kotlin.jvm.functions.Function1<Any?, Unit>).invoke((arg as CommunityUserResult).id)
            9 -> (target as kotlin.jvm.functions.Function1<Any?, Unit>).invoke((arg as CommunityPostResult).id)
            10 -> (target as kotlin.jvm.functions.Function1<Any?, Unit>).invoke((arg as NeededSearchResult).id)
            11 -> {
                val resolveContext = target as dd.u
                val annotations = (arg as ob.f_2).getAnnotations()
                cc.b_2.b(
                    (resolveContext.j as fc.a_2).q,
                    (resolveContext.l as Lazy<*>).value as cc.v,
                    annotations
                )
            }
            12 -> {
                val resolveContext = target as dd.u
                val annotations = arg as pb.h_2
                cc.b_2.b(
                    (resolveContext.j as fc.a_2).q,
                    (resolveContext.l as Lazy<*>).value as cc.v,
                    annotations
                )
            }
            13 -> {
                val owner = target as fc.d_2
                gc.o_2(owner.a, arg as ub.x_2)
            }
            14 -> {
                val owner = target as fd.l_2
                ia.t_2.b1(owner.t.a.e.l(owner.C, arg as mc.w))
            }
            15 -> {
                val resolveContext = target as dd.u
                val javaClass = arg as gc.t_2
                val finder = (resolveContext.j as fc.a_2).b
                val fqName = javaClass.o.m
                null
            }
            16 -> {
                val owner = target as gc.x_2
                val ref = arg as kotlin.jvm.internal.h0
                val resolver = (owner.b.j as fc.a_2).h
                val descriptor = ref.i as ob.i0
                null
            }
            17 -> {
                // Toggles the option's key in the selected set
                val state = arg as MutableState<Any?>
                // The current value must be a Set. A null or other value makes this cast throw
                // before anything is written.
                val selected = state.value as Set<*>
                val key = (target as SelectableOption).key
                // The membership test decides which of the two i1.b_2 calls builds the new set.
                // The result replaces state.value in a single assignment.
                state.value = if (selected.contains(key)) {
                    i1.b_2.H(state.value as Set<*>, key)
                } else {
                    i1.b_2.L(state.value as Set<*>, key)
                }
                Unit
            }
            18 -> (arg as hd.z).k_2.invoke() as kd.g_2 as hd.x_2
            19 -> {
                (target as com.zalrotor.app.community.myPosts.MyPostsViewModel).deletePost(arg as CommunityPost)
                Unit
            }
            20 -> {
                (target as com.zalrotor.app.community.myPosts.MyPostsViewModel).deleteNeededPost(arg as NeededPost)
                Unit
            }
            21 -> {
                val function = target as ib.l_2
                val name = arg as String
                val container = function.p
                val signature = function.q
                val members: Iterable<*>
                val matching = ArrayList<Any?>()
                // A name of "<init>" searches the constructors from container.t(). Any other name
                // searches what container.u returns for that name. In both paths a member matches
                // only when its computed signature string equals function.q exactly.
                if (name == "<init>") {
                    members = ia.t_2.b1(container.t() as Iterable<*>) as Iterable<*>
                    for (member in members) {
                        val constructor = member as ob.i_2
                        val memberSignature: String
                        if (constructor.K()) {
                            val owner = constructor.g()
                            if (uc.g_2.c(owner)) {
                                // Inline class constructors are matched without their trailing "V"
                                val implSignature = a2_2.c(constructor).d()
                                if (!ud.r_2.I(implSignature, "constructor-impl", false) ||
                                    !ud.r_2.A(implSignature, ")V", false)
                                ) {
                                    nf.i_2.m("Invalid signature of ", constructor, ": ", implSignature)
                                    // If a constructor fails either check, the whole invoke ends
                                    // with null. No later member is examined and no exception is
                                    // thrown.
                                    return null
                                }
                                val prefix = ud.k.j0(implSignature, "V")
                                val classId = yc.d_2.f(constructor.g())
                                // The compared string is the trimmed signature followed by text
                                // that qc.b_2.b builds from the owner's class id, so the owner
                                // type takes part in the match.
                                memberSignature = prefix + qc.b_2.b(classId.b())
                            } else {
                                memberSignature = a2_2.c(constructor).d()
                            }
                        } else {
                            memberSignature = a2_2.c(constructor).d()
                        }
                        if (memberSignature == signature) {
                            matching.add(member)
                        }
                    }
                } else {
                    members = container.u(rc.e_2.e(name)) as Iterable<*>
                    for (member in members) {
                        if (a2_2.c(member as ob.s_2).d() == signature) {
                            matching.add(member)
                        }
                    }
                }
                // Exactly one match is required. Zero matches, or two members with the same
                // signature, throw de.d0. Its message lists every examined member, one per line,
                // or says " no members found" when that list is empty.
                if (matching.size != 1) {
                    val candidates = members.joinToString("\n", transform = ib.b_2.y)
                    throw de.d0(
                        androidx.compose.runtime.b_2.v("Function '", name, "' (JVM signature: ", signature,
                            ") not resolved in ").append(container).append(':')
                            .append(if (candidates.length == 0) " no members found" else "\n" + candidates)
                            .toString()
                    )
                }
                ia.t_2.Q0(matching) as ob.s_2
            }
            22 -> {
                val type = target as hd.x_2
                val klass = arg as ib.k1_2
                val classifier = type.f0().o()
                // Only a classifier of type rb.y_2 is looked up. Anything else goes to the a_2.q
                // call, and the branch returns null.
                if (classifier is rb.y_2) {
                    val superClass = g2_2.i(classifier)
                    if (superClass != null) {
                        val jClass = klass.j
                        // The direct superclass is checked first because Java reflection keeps it
                        // apart from the interfaces. A match returns its generic form, which keeps
                        // the type arguments.
                        if (jClass.superclass == superClass) {
                            return jClass.genericSuperclass
                        }
                        val index = ia.s_2.A0(jClass.interfaces, superClass)
                        // Java reflection returns interfaces and genericInterfaces in the same
                        // order. So a non-negative index from ia.s_2.A0 over interfaces selects
                        // the generic form of the same interface.
                        if (index >= 0) {
                            return jClass.genericInterfaces[index]
                        }
                        // When neither check matched, the ib.d1_2.n call is made and the branch
                        // ends in null. The same ending follows when superClass was null.
                        ib.d1_2.n("No superclass of ", klass, " in Java reflection for ", classifier)
                    } else {
                        ib.d1_2.n("Unsupported superclass of ", klass, ": ", classifier)
                    }
                } else {
                    com.google.android.gms.common.a_2.q(classifier, "Supertype not a class: ")
                }
                null
            }
            23 -> {
                val owner = target as id.i_2
                val substitutor = arg as id.f_2
                (((owner.m as Lazy<*>).value as List<*>?) ?: emptyList<Any?>())
                    .map { (it as hd.z0_2).k0(substitutor) }
            }
            24 -> (target as kotlin.jvm.functions.Function1<Any?, Unit>).invoke(arg)
            25 -> {
                (target as com.zalrotor.app.community.presentation.CommunityViewModel).toggleQuestionSolved(arg as CommunityPost)
                Unit
            }
            26 -> (target as kotlin.jvm.functions.Function1<Any?, Unit>).invoke(arg)
            27 -> (target as kotlin.jvm.functions.Function1<Any?, Unit>).invoke(arg)
            28 -> (target as kotlin.jvm.functions.Function1<Any?, Unit>).invoke((arg as LikedByUser).id)
            else -> {
                (target as com.zalrotor.app.community.presentation.LikesListViewModel).toggleFollow((arg as LikedByUser).id)
                Unit
            }
        }
    }
}

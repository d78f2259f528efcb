/*
 * Routes a no-argument callback to one of twelve actions chosen by kind, using three values bound
 * at construction. Each branch casts those values to the types it needs, so a wrong combination
 * throws ClassCastException when invoked. Most branches call a view model or a callback and return
 * Unit. Kinds 2, 3, 4, 7 and 8 return a computed value instead.
 */
package app.home.ui

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.MainCategory
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes
import com.zalrotor.app.databaseRepositories.ProductSummary
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel
import com.zalrotor.app.order_checkout_tracking.cart.CartViewModel
import com.zalrotor.app.order_checkout_tracking.data.OrderRepositoryImpl
import com.zalrotor.app.order_checkout_tracking.data.OrderRepositoryTask
import com.zalrotor.app.order_checkout_tracking.data.SellerCart

import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.MutableState

import callbacks.DeferredTypeFunction

import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityReply
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel

import core.openSubcategory

import io.github.jan.supabase.realtime.RealtimeChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import listing.ModelSelectedEvent

import navigation.PaneNavigationAction

import java.io.ByteArrayInputStream
import java.lang.reflect.Type

/** No-argument callback whose behaviour is selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class SubcategoryIconAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Reorders its arguments into first, second and third and fixes kind 8, which later passes
     * them back in this constructor's own parameter order.
     */
    constructor(third: rb.h_2, first: gd.l_2, second: ob.m0_2) : this(first, second, third, 8)

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                openSubcategory(
                    first as (Any?) -> Any?,
                    second as CategoryWithSubcategories,
                    third as SubcategoryWithProductTypes
                )
                return Unit
            }
            1 -> {
                val repository = first as OrderRepositoryImpl
                // Launches a task for the realtime channel on the repository's scope, and only
                // after that cancels the Job passed as second.
                repository.scope.launch(block = OrderRepositoryTask(repository, third as RealtimeChannel, null, 1))
                (second as Job).cancel(null)
                return Unit
            }
            2 -> return (first as sc.c_2).a(second as ByteArrayInputStream, (third as fd.s_2).b.a.p)
            3 -> {
                val owner = first as gc.x_2
                val element = second as ub.t_2
                val ref = third as kotlin.jvm.internal.h0
                val storage = (owner.b.j as fc.a_2).a
                // Pairs a deferred type function over owner, element and ref with the storage read
                // from the owner, and returns the pair.
                val compute = DeferredTypeFunction(owner, element, ref)
                return gd.h_2(storage, compute)
            }
            4 -> {
                val owner = first as ib.k1_2
                val superType = second as Class<*>
                val type = third as rc.b_2
                val javaClass = owner.j
                val genericSuperclass: Type?
                if (javaClass.superclass == superType) {
                    // A direct superclass match uses genericSuperclass, so the supertype's type
                    // arguments are kept.
                    genericSuperclass = javaClass.genericSuperclass
                } else {
                    // Supertype is an interface: match it by position among the declared interfaces
                    val interfaces = javaClass.interfaces
                    val index = interfaces.indexOf(superType)
                    if (index >= 0) {
                        // getInterfaces and getGenericInterfaces list interfaces in the same
                        // declaration order, so the same index picks the generic form.
                        genericSuperclass = javaClass.genericInterfaces[index]
                    } else {
                        // When the type is neither the superclass nor a direct interface, the
                        // message parts go to n, and null is returned if that call completes.
                        ib.d1_2.n("No superclass of ", owner, " in Java reflection for ", type)
                        genericSuperclass = null
                    }
                }
                return genericSuperclass
            }
            5 -> {
                (first as CommunityPostDetailViewModel)
                    .toggleReplyLike((second as CommunityReply).id, (third as CommunityComment).id)
                return Unit
            }
            6 -> {
                (first as ListingViewmodel).onEvent(ModelSelectedEvent(second as Model))
                (third as () -> Any?).invoke()
                return Unit
            }
            7 -> return (first as CoroutineScope).launch(
                block = PaneNavigationAction(second as ThreePaneScaffoldNavigator<*>, third as ProductSummary, null, 9)
            )
            8 -> return rb.g_2(third as rb.h_2, first as gd.l_2, second as ob.m0_2)
            9 -> {
                // A null value skips the callback; otherwise the callback receives the value and
                // third, in that order.
                val value = (first as MutableState<String?>).value
                if (value != null) {
                    (second as (String, String) -> Any?).invoke(value, third as String)
                }
                return Unit
            }
            10 -> {
                (first as AddNeededPostViewModel).onMainCategorySelected((second as MainCategory).id)
                (third as MutableState<Boolean>).value = false
                return Unit
            }
            else -> {
                (first as CartViewModel).prepareCheckout((second as SellerCart).sellerId)
                (third as () -> Any?).invoke()
                return Unit
            }
        }
    }
}

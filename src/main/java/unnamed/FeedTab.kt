/*
 * Dispatches one-argument callbacks to a bound receiver according to caseId. invoke casts the
 * argument and the receiver to the types each case expects, then calls one method. It returns Unit
 * for every case except 28, which returns what ed.d_2.a gives for the string. Most cases forward a
 * text change or a selection to a screen ViewModel. Case 7 instead reads the receiver's registered
 * wrappers under its lock, matches their table ids against the changed set, and sends the matching
 * names and a version through each observer's broadcaster.
 */
package unnamed

import android.net.Uri
import android.os.RemoteException
import android.util.Log
import androidx.room.u
import checkout.CheckoutViewModel
import checkout.PaymentIntentOption
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import com.zalrotor.app.order_checkout_tracking.order_history.OrdersHistoryViewmodel
import com.zalrotor.app.payment.data.model.PayoutMethodType
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel
import com.zalrotor.app.reviews.presentation.MyReviewsViewModel
import com.zalrotor.app.reviews.writeReview.WriteReviewViewModel
import com.zalrotor.app.search.SearchViewModel
import com.zalrotor.app.subscription.SubscriptionViewModel
import de.l1_2
import ia.a0
import ia.t_2
import java.util.concurrent.locks.ReentrantLock
import app.data.d_2

/**
 * Bound one-argument function reference; [caseId] selects which receiver method is called.
 */
class FeedTab(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val caseId: Int,
) : kotlin.jvm.internal.m_2(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

	/**
	 * The caseId fixed at construction picks the branch. The casts on p1 and the receiver are
	 * unchecked, so a mismatched argument or receiver throws ClassCastException before any method
	 * is called.
	 */
	override fun invoke(p1: Any?): Any? {
		when (caseId) {
			0 -> {
				val s = p1 as String
				(receiver as AuthenticationViewModel).onEmailChange(s)
				return Unit
			}
			1 -> {
				val s = p1 as String
				(receiver as AuthenticationViewModel).onPasswordChange(s)
				return Unit
			}
			2 -> {
				val s = p1 as String
				(receiver as CheckoutViewModel).onRemoveItem(s)
				return Unit
			}
			3 -> {
				val paymentIntent = p1 as PaymentIntentOption
				(receiver as CheckoutViewModel).onPaymentIntentSelected(paymentIntent)
				return Unit
			}
			4 -> {
				val s = p1 as String
				(receiver as CheckoutViewModel).onDeliveryOptionSelected(s)
				return Unit
			}
			5 -> {
				val s = p1 as String
				(receiver as CheckoutViewModel).onMpesaPhoneNumberChanged(s)
				return Unit
			}
			6 -> {
				val address = p1 as UserAddress
				(receiver as CheckoutViewModel).onAddressSelected(address)
				return Unit
			}
			7 -> {
				val set = p1 as Set<Int>
				val tracker = receiver as androidx.room.i_2
				val lock: ReentrantLock = tracker.e
				// The lock is held only while t_2.b1 reads tracker.d.values. The finally releases
				// it even if that read throws, and the loop below runs on the result with the lock
				// released.
				lock.lock()
				val iterable = try {
					t_2.b1(tracker.d.values)
				} finally {
					lock.unlock()
				}
				for (wrapper in iterable as Iterable<u>) {
					// tableIds and wrapper.c are read in parallel by position, so the name for
					// tableIds[i] is wrapper.c[i].
					val tableIds = wrapper.b
					val length = tableIds.size
					val names: Collection<*> = when {
						length != 0 -> {
							if (length != 1) {
								val matched = ja.h_2()
								var index = 0
								// Example: tableIds [3, 5, 7] with set {5, 9} adds only
								// wrapper.c[1]. Ids that are in the set but not tracked by this
								// wrapper are ignored.
								for (tableId in tableIds) {
									val next = index + 1
									if (set.contains(tableId)) {
										matched.add(wrapper.c[index])
									}
									index = next
								}
								i1.b_2.f(matched)
							} else {
								// With exactly one id, the loop is skipped, and wrapper.d is used
								// when that id is in the changed set.
								if (set.contains(tableIds[0])) wrapper.d else a0.i
							}
						}
						else -> a0.i
					}
					if (names.isNotEmpty()) {
						val holder: d_2 = wrapper.a
						val observer = holder.k as androidx.room.n_2
						// When the flag in observer.e is set, this wrapper is skipped without
						// broadcasting, and the loop moves on to the next wrapper.
						if (observer.e.get()) continue
						try {
							val broadcaster = observer.g
							if (broadcaster != null) {
								val version = observer.f
								// The matched names and observer.f are sent together in one call.
								// If the broadcaster is null, the notification is dropped without
								// any log.
								broadcaster.c((names as Collection<String>).toTypedArray(), version)
							}
						} catch (e1: RemoteException) {
							// The RemoteException is logged and swallowed, so one failing
							// broadcast does not stop the remaining wrappers from being notified.
							Log.w("ROOM", "Cannot broadcast invalidation", e1)
						}
					}
				}
				return Unit
			}
			8 -> {
				val s = p1 as String
				(receiver as PayoutSettingsViewModel).onAccountHolderChange(s)
				return Unit
			}
			9 -> {
				val s = p1 as String
				(receiver as PayoutSettingsViewModel).onAccountNumberChange(s)
				return Unit
			}
			10 -> {
				val s = p1 as String
				(receiver as PayoutSettingsViewModel).onOtpChange(s)
				return Unit
			}
			11 -> {
				val s = p1 as String
				(receiver as PayoutSettingsViewModel).onOtpChange(s)
				return Unit
			}
			12 -> {
				val type = p1 as PayoutMethodType
				(receiver as PayoutSettingsViewModel).onFormMethodTypeChange(type)
				return Unit
			}
			13 -> {
				val s = p1 as String
				(receiver as PayoutSettingsViewModel).onMpesaNumberChange(s)
				return Unit
			}
			14 -> {
				val s = p1 as String
				(receiver as PayoutSettingsViewModel).onBankNameChange(s)
				return Unit
			}
			15 -> {
				val s = p1 as String
				(receiver as OrdersHistoryViewmodel).onRetryPaymentClicked(s)
				return Unit
			}
			16 -> {
				val s = p1 as String
				(receiver as OrdersHistoryViewmodel).onRetryPhoneNumberChanged(s)
				return Unit
			}
			17 -> {
				val s = p1 as String
				(receiver as SubscriptionViewModel).onPhoneNumberChanged(s)
				return Unit
			}
			18 -> {
				val s = p1 as String
				(receiver as AuthenticationViewModel).onNameChange(s)
				return Unit
			}
			19 -> {
				val s = p1 as String
				(receiver as AuthenticationViewModel).onPhoneChange(s)
				return Unit
			}
			20 -> {
				val s = p1 as String
				(receiver as AuthenticationViewModel).onEmailChange(s)
				return Unit
			}
			21 -> {
				val s = p1 as String
				(receiver as AuthenticationViewModel).onPasswordChange(s)
				return Unit
			}
			22 -> {
				val s = p1 as String
				(receiver as AuthenticationViewModel).onEmailChange(s)
				return Unit
			}
			23 -> {
				val s = p1 as String
				(receiver as AuthenticationViewModel).onPasswordChange(s)
				return Unit
			}
			24 -> {
				val intValue = (p1 as Number).toInt()
				(receiver as MyReviewsViewModel).setActiveTab(intValue)
				return Unit
			}
			25 -> {
				val e = p1 as Throwable
				(receiver as l1_2).j(e)
				return Unit
			}
			26 -> {
				val s = p1 as String
				(receiver as WriteReviewViewModel).onCommentChanged(s)
				return Unit
			}
			27 -> {
				val uri = p1 as Uri
				(receiver as WriteReviewViewModel).onImageSelected(uri)
				return Unit
			}
			28 -> {
				val s = p1 as String
				// Unlike the other cases, this one touches no receiver and returns the value
				// computed from the string instead of Unit.
				return ed.d_2.a(s)
			}
			else -> {
				// Any caseId outside 0 to 28, including negative values, falls through to the
				// search query handler.
				val s = p1 as String
				(receiver as SearchViewModel).onSearchQueryChanged(s)
				return Unit
			}
		}
	}
}

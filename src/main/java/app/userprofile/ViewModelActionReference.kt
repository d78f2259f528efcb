/*
 * Acts as a bound method reference to a view model. FunctionReferenceImpl holds the receiver along
 * with the name, owner and signature metadata. invoke casts that receiver to the view model type
 * chosen by kind and calls one no-argument method on it, discarding any result and returning Unit.
 */
package app.userprofile

import com.zalrotor.app.accounts_management.AccountsViewModel
import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeViewModel
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel
import com.zalrotor.app.pribeRex.presentation.NeededDetailViewModel
import com.zalrotor.app.pribeRex.presentation.NeededViewModel
import com.zalrotor.app.notification.presentation.NotificationViewModel
import com.zalrotor.app.userProfile.EditProfileViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound view-model method reference; [kind] selects the method called on the receiver. */
class ViewModelActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        // Kinds 4 and 5 call the same method, and any kind outside 0 to 10 goes to pauseGame, so
        // the receiver must then be a SnakeViewModel or the cast throws.
        when (kind) {
            0 -> (receiver as EditProfileViewModel).onSaveChanges()
            1 -> (receiver as EditProfileViewModel).loadInitialUserData()
            2 -> (receiver as EditProfileViewModel).onInitPhoneChange()
            3 -> (receiver as AccountsViewModel).onToggleShopToShopShortcut()
            4 -> (receiver as AddNeededPostViewModel).onCreatePost()
            5 -> (receiver as AddNeededPostViewModel).onCreatePost()
            6 -> (receiver as NeededDetailViewModel).contactRequester()
            7 -> (receiver as NeededViewModel).refresh()
            8 -> (receiver as NotificationViewModel).markAllAsRead()
            9 -> (receiver as NotificationViewModel).retry()
            10 -> (receiver as SnakeViewModel).restartGame()
            else -> (receiver as SnakeViewModel).pauseGame()
        }
        return Unit
    }
}

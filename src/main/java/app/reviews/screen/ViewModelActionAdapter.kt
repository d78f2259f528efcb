/*
 * Wraps a chosen method of one of several view models in a zero-argument function that a caller
 * can hold and invoke later. The constructor passes arity, receiver, owner, name, signature and
 * flags straight to FunctionReferenceImpl, so the reference metadata and equality come from there
 * and take no account of actionIndex. Only actionIndex decides what invoke does. invoke reads the
 * bound receiver, casts it to the view model type that the index expects and calls a single method
 * on it.
 */
package app.reviews.screen

import app.coroutines5.DialogVisibilityHolder
import com.zalrotor.app.authentication.userProfile.UserProfileViewModel
import com.zalrotor.app.community.myPosts.MyPostsViewModel
import com.zalrotor.app.community.presentation.CommunityViewModel
import com.zalrotor.app.community.presentation.CreatePostViewModel
import com.zalrotor.app.databaseRepositories.CategoryViewModel
import com.zalrotor.app.reviews.presentation.MyReviewsViewModel
import com.zalrotor.app.reviews.writeReview.WriteReviewViewModel
import com.zalrotor.app.selling.sellerSettings.SellerSettingsViewModel
import com.zalrotor.app.selling.teamManangement.TeamManagementViewModel
import com.zalrotor.app.userAddress.AddressBookViewModel
import com.zalrotor.app.userProfile.EditProfileViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A no-argument callable whose target method is chosen by actionIndex. All other constructor
 * values go to FunctionReferenceImpl unchanged.
 */
class ViewModelActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound method of the receiver this reference calls.
    private val actionIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Unit {
    /**
     * The receiver must be an instance of the type named by the index, or the cast throws
     * ClassCastException. Any index outside 0 to 28, including negatives, reaches the last branch
     * and calls onCancelPhoneChange on an EditProfileViewModel.
     */
    override fun invoke() {
        when (actionIndex) {
            // Whatever a branch returns is discarded, since invoke returns Unit.
            0 -> (receiver as MyReviewsViewModel).fetchReviews()
            1 -> (receiver as UserProfileViewModel).toggleFollow()
            2 -> (receiver as UserProfileViewModel).onMessageClick()
            3 -> (receiver as WriteReviewViewModel).submitReview()
            4 -> (receiver as MyPostsViewModel).loadMyPosts()
            5 -> (receiver as CommunityViewModel).onDismissReportDialog()
            6 -> (receiver as CommunityViewModel).onDismissBlockDialog()
            7 -> (receiver as CreatePostViewModel).createPost()
            8 -> (receiver as CreatePostViewModel).closeCommunityPicker()
            9 -> (receiver as CreatePostViewModel).onMediaPickerResultHandled()
            10 -> (receiver as CreatePostViewModel).dismissUpgradeDialog()
            11 -> (receiver as CreatePostViewModel).openCommunityPicker()
            12 -> (receiver as SellerSettingsViewModel).saveChanges()
            13 -> (receiver as TeamManagementViewModel).onInviteClick()
            14 -> (receiver as TeamManagementViewModel).onDismissInviteDialog()
            15 -> (receiver as TeamManagementViewModel).sendInvite()
            // Indices 16 to 18 call T on the holder's dataStore: 16 passes true, while 17 and 18
            // both pass false.
            16 -> (receiver as DialogVisibilityHolder).dataStore.T(true)
            17 -> (receiver as DialogVisibilityHolder).dataStore.T(false)
            18 -> (receiver as DialogVisibilityHolder).dataStore.T(false)
            19 -> (receiver as CategoryViewModel).refresh()
            // Some calls repeat under two indices (20 and 22, 21 and 23, 25 and 28), and each
            // index of such a pair does exactly the same thing.
            20 -> (receiver as CategoryViewModel).toggleGridView()
            21 -> (receiver as CategoryViewModel).loadNextPage()
            22 -> (receiver as CategoryViewModel).toggleGridView()
            23 -> (receiver as CategoryViewModel).loadNextPage()
            24 -> (receiver as AddressBookViewModel).onDialogDismiss()
            25 -> (receiver as AddressBookViewModel).onAddNewAddressClicked()
            26 -> (receiver as AddressBookViewModel).clearError()
            27 -> (receiver as AddressBookViewModel).loadAddresses()
            28 -> (receiver as AddressBookViewModel).onAddNewAddressClicked()
            else -> (receiver as EditProfileViewModel).onCancelPhoneChange()
        }
    }
}

/*
 * Wraps one Function0 callback as a Compose content lambda. invoke unpacks the Composer and the
 * changed-flags integer and passes them, after the stored callback, to one of thirty composables
 * picked by caseId, returning that composable's result. Every target takes the same three
 * arguments in the same order, so adding a case needs only a new branch.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import app.authentication.presentation.AuthScreenKt;
import app.authentication.presentation.UpdatePasswordScreenKt;
import app.checkout.ui.CheckoutScreenKt;
import app.community.detail.CommunityPostDetailScreenKt;
import app.community.presentation.CreatePostScreenKt;
import app.community.presentation.LikesListScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ai.ZalrotorAiScreenKt;
import app.idverification.IdVerificationScreenKt;
import app.location.compose.LocationScreens;
import app.ordermanagement.OrderManagementKt;
import app.reviews.writeReview.WriteReviewUiKt;
import app.selling.editproduct.EditProductScreenKt;
import app.selling.myProducts.MyProductsComposables;
import app.selling.settings.SellerSettingsScreenKt;
import app.technician.find.FindTechnicianScreenKt;
import app.technician.find.SpecializationPickerKt;
import app.ui.actions.UserProfileScreenKt;
import app.ui.team.TeamManagementScreenKt;

import com.zalrotor.app.navigation.AppNavGraph;
import com.zalrotor.app.selling.productMetrics.ProductMetricsScreenKt;
import com.zalrotor.app.subscription.SpecializationScreenKt;
import com.zalrotor.app.subscription.SubscriptionScreenKt;

// Composable lambda taking a callback argument; caseId selects the target composable.
public final class FunctionComposableLambda implements Function2 {
	/**
	 * Values 0 to 28 pick a target directly; every other value, negative ones included, reaches
	 * the default branch and calls AppNavGraph.navigationIconContent.
	 */
	public final int caseId;
	/**
	 * Passed as-is to the chosen target; invoke itself never calls it.
	 */
	public final Function0 fn;

	/**
	 * Nothing checks i here; a value outside 0 to 28 is accepted and routed to the default target
	 * at invoke time.
	 */
	public FunctionComposableLambda(int i, Function0 runnable) {
		this.caseId = i;
		this.fn = runnable;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Function0 runnable = this.fn;
		Composer composer = (Composer) obj;
		// Unboxing happens before the switch, so a null or non-Integer second argument fails for
		// every case before any composable runs.
		int intValue = ((Integer) obj2).intValue();
		// Cases that share a source file, such as 9 and 10 or 12 and 13, still call different
		// functions in it, so each caseId names one distinct target.
		switch (this.caseId) {
			case 0:
				return LeaderboardScreenKt.leaderboardBackButton(runnable, composer, intValue);
			case 1:
				return CheckoutScreenKt.CheckoutScreen2(runnable, composer, intValue);
			case 2:
				return ZalrotorAiScreenKt.topBarSlot(runnable, composer, intValue);
			case 3:
				return ProductMetricsScreenKt.BackNavigationIcon(runnable, composer, intValue);
			case 4:
				return SpecializationScreenKt.invokeNavigationIconButton(runnable, composer, intValue);
			case 5:
				return SubscriptionScreenKt.renderBackButton(runnable, composer, intValue);
			case 6:
				return AuthScreenKt.navigationIconButton(runnable, composer, intValue);
			case 7:
				return UpdatePasswordScreenKt.createNewPasswordTopBar(runnable, composer, intValue);
			case 8:
				return UserProfileScreenKt.drawBackButton(runnable, composer, intValue);
			case 9:
				return IdVerificationScreenKt.topAppBarContent(runnable, composer, intValue);
			case 10:
				return IdVerificationScreenKt.backButtonContent(runnable, composer, intValue);
			case 11:
				return WriteReviewUiKt.appTopBarContent(runnable, composer, intValue);
			case 12:
				return EditProductScreenKt.topAppBarBackButton(runnable, composer, intValue);
			case 13:
				return EditProductScreenKt.topAppBarContent(runnable, composer, intValue);
			case 14:
				return MyProductsComposables.filterEmptyState(runnable, composer, intValue);
			case 15:
				return MyProductsComposables.deleteDialogAction(runnable, composer, intValue);
			case 16:
				return MyProductsComposables.DeleteConfirmationDialog2(runnable, composer, intValue);
			case 17:
				return MyProductsComposables.myProductsTopBar(runnable, composer, intValue);
			case 18:
				return OrderManagementKt.backButton(runnable, composer, intValue);
			case 19:
				return CreatePostScreenKt.showSubmitButton(runnable, composer, intValue);
			case 20:
				return CreatePostScreenKt.CreatePostScreenSection(runnable, composer, intValue);
			case 21:
				return LikesListScreenKt.LikesListBackButton(runnable, composer, intValue);
			case 22:
				return CommunityPostDetailScreenKt.renderBackButton(runnable, composer, intValue);
			case 23:
				return SellerSettingsScreenKt.settingsTopBarContent(runnable, composer, intValue);
			case 24:
				return TeamManagementScreenKt.backIconButton(runnable, composer, intValue);
			case 25:
				return TeamManagementScreenKt.inviteCancelButton(runnable, composer, intValue);
			case 26:
				return FindTechnicianScreenKt.topAppBarNavigationIcon(runnable, composer, intValue);
			case 27:
				return SpecializationPickerKt.iconButtonContent(runnable, composer, intValue);
			case 28:
				return LocationScreens.navigationIconButton(runnable, composer, intValue);
			default:
				return AppNavGraph.navigationIconContent(runnable, composer, intValue);
		}
	}
}

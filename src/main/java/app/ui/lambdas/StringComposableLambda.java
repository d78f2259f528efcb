/*
 * Wraps one string as a Compose content lambda. invoke unpacks the Composer and the changed-flags
 * integer and calls one of thirty composables picked by caseId, returning that call's result.
 * Unlike the State and Function0 variants, every target here takes the Composer and flags first
 * and the string last, so new cases must follow that argument order.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import app.accounts.ui.ApplicationSettingsScreenKt;
import app.address.ui.AddressScreenKt;
import app.authentication.presentation.AuthScreenKt;
import app.authentication.presentation.AuthTextFieldKt;
import app.category.ui.CategoryScreenKt;
import app.community.presentation.ReportDialogueKt;
import kotlin.jvm.functions.Function2;
import app.listing.seller_options.SellerOptionsKt;
import app.listing_screen.ui.ListingScreenKt;
import app.location.compose.LocationScreens;
import app.productgrid.image.ProductViewKt;
import app.selling.myProducts.MyProductsComposables;
import app.selling.settings.SellerSettingsScreenKt;
import app.technician.find.FindTechnicianScreenKt;
import app.technician.find.SpecializationPickerKt;
import app.ui.team.TeamManagementScreenKt;
import listing.helpers.CategorySubcategoryProductTypeSelectionKt;

import com.zalrotor.app.navigation.AppNavGraph;
import com.zalrotor.app.subscription.SpecializationScreenKt;

// Composable lambda taking a string argument; caseId selects the target composable.
public final class StringComposableLambda implements Function2 {
	/**
	 * Values 0 to 28 select a target; any other value reaches
	 * ApplicationSettingsScreenKt.errorText, so an out-of-range id does not throw but calls that
	 * function.
	 */
	public final int caseId;
	/**
	 * Passed unchanged to the target; invoke neither checks it for null nor alters it.
	 */
	public final String arg;

	/**
	 * String first, caseId second; for example an id of 29 or any larger or negative value ends in
	 * the default branch.
	 */
	public StringComposableLambda(String str, int i) {
		this.caseId = i;
		this.arg = str;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		String str = this.arg;
		Composer composer = (Composer) obj;
		// Unboxing precedes the switch, so a null flags argument fails before any target runs.
		int intValue = ((Integer) obj2).intValue();
		// Several files supply more than one case, for example cases 15 to 22 all call functions
		// in SellerOptionsKt and 5 to 8 in MyProductsComposables, yet each case calls a different
		// function.
		switch (this.caseId) {
			case 0:
				return LeaderboardScreenKt.LeaderboardTitle(composer, intValue, str);
			case 1:
				return SpecializationScreenKt.titleLabel(composer, intValue, str);
			case 2:
				return AuthTextFieldKt.labelContent(composer, intValue, str);
			case 3:
				return AuthScreenKt.topBarTitle(composer, intValue, str);
			case 4:
				return AuthScreenKt.fieldPlaceholder(composer, intValue, str);
			case 5:
				return MyProductsComposables.deleteConfirmationDialogText(composer, intValue, str);
			case 6:
				return MyProductsComposables.renderFilterLabel(composer, intValue, str);
			case 7:
				return MyProductsComposables.inventoryOverviewCardLabel(composer, intValue, str);
			case 8:
				return MyProductsComposables.internalFilterDropdownItem(composer, intValue, str);
			case 9:
				return ReportDialogueKt.blockMessageText(composer, intValue, str);
			case 10:
				return ProductViewKt.conditionChipLabel(composer, intValue, str);
			case 11:
				return CategorySubcategoryProductTypeSelectionKt.renderLabelText(composer, intValue, str);
			case 12:
				return SellerSettingsScreenKt.modernSettingsInputLabel(composer, intValue, str);
			case 13:
				return ListingScreenKt.mainSuccessTitle(composer, intValue, str);
			case 14:
				return TeamManagementScreenKt.titleText(composer, intValue, str);
			case 15:
				return SellerOptionsKt.modernTextFieldLeading(composer, intValue, str);
			case 16:
				return SellerOptionsKt.modernEnabledTextFieldLabel(composer, intValue, str);
			case 17:
				return SellerOptionsKt.modernEnabledTextFieldTrailing(composer, intValue, str);
			case 18:
				return SellerOptionsKt.modernEnabledTextFieldSupporting(composer, intValue, str);
			case 19:
				return SellerOptionsKt.invokeModernTextField(composer, intValue, str);
			case 20:
				return SellerOptionsKt.sellerDeliverySubOption(composer, intValue, str);
			case 21:
				return SellerOptionsKt.modernTextFieldTextStyle(composer, intValue, str);
			case 22:
				return SellerOptionsKt.deliveryToggleRowLabel(composer, intValue, str);
			case 23:
				return FindTechnicianScreenKt.locationFallbackBannerContent(composer, intValue, str);
			case 24:
				return SpecializationPickerKt.topBarTitleContent(composer, intValue, str);
			case 25:
				return LocationScreens.topBarTitle(composer, intValue, str);
			case 26:
				return CategoryScreenKt.priceRangeLabel(composer, intValue, str);
			case 27:
				return AddressScreenKt.renderInputLabel(composer, intValue, str);
			case 28:
				return AppNavGraph.placeholderText(composer, intValue, str);
			default:
				return ApplicationSettingsScreenKt.errorText(composer, intValue, str);
		}
	}
}

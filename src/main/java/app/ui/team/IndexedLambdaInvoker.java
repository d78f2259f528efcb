/*
 * Bundles one composable call site into a single Function2 object. The constructor fixes an index
 * and two captured values. Each later invoke receives the Composer and an Integer flag word, and
 * hands all four to the composable that the index picks. Both captured fields are typed Object and
 * are cast per case, so each instance must be built with values whose types match the target of
 * its index. Instances hold no mutable state, and selector, first and second are read again on
 * every invoke.
 */
package app.ui.team;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.account.theme.AccountModuleColors;
import app.account.theme.AccountScreenColors;
import app.account.theme.NeededColors;
import app.accounts.ui.AccountKt;
import app.accounts.ui.ApplicationSettingsScreenKt;
import app.accounts.ui.SpecializationUiMetadata;
import app.address.ui.AddressScreenKt;
import app.category.ui.CategoryScreenKt;
import app.memorygame.GameItem;
import app.memorygame.GameShowcaseKt;
import app.messages.ui.MessagesListScreenKt;
import app.priberex.ui.AddNeededPostScreenKt;
import app.priberex.ui.NeededDetailComponents;
import app.priberex.ui.NeededScreenKt;
import app.technician.find.FindTechnicianScreenKt;
import app.technician.find.SpecializationPickerKt;
import app.userprofile.EditProfileScreenKt;

import com.zalrotor.app.community.domain.model.AuthorTier;
import com.zalrotor.app.databaseRepositories.CategoryViewModel;
import com.zalrotor.app.databaseRepositories.FilterOption;
import com.zalrotor.app.databaseRepositories.Specialization;
import com.zalrotor.app.databaseRepositories.product_repository.CategoryFacet;
import com.zalrotor.app.messages.presentation.MessageListViewModel;
import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.selling.teamManangement.TeamManagementViewModel;
import com.zalrotor.app.technician.TechnicianPro;
import com.zalrotor.app.userAddress.AddressBookViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable lambda that forwards to one of several composable functions,
 * chosen by {@link #selector}, passing along two captured values.
 */
public final class IndexedLambdaInvoker implements Function2 {
    /**
     * Values 0 through 16 pick a matching case; any other value, negative ones included, falls to
     * the default case and draws a game card.
     */
    public final int selector;

    /**
     * Passed as the first argument of the chosen composable, and its required type differs by
     * case: a TeamManagementViewModel for 0, a List for 5, a Function0 for 7.
     */
    public final Object first;

    /**
     * Passed as the second argument: a String for 16, a MutableState for 12. A mismatch throws
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object second;

    /**
     * Stores the values unchecked, so a wrong pairing of selector and captured values surfaces
     * only during composition.
     */
    public IndexedLambdaInvoker(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    /**
     * o must be the Composer and o2 an Integer; each case passes both unchanged after the two
     * captured values and returns the Unit the composable gives back.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        // Every case calls exactly one composable and returns at once, so no case falls through
        // into the next.
        switch (this.selector) {
            case 0:
                Unit unit = TeamManagementScreenKt.fabContent((TeamManagementViewModel) this.first, (State) this.second, (Composer) o, (Integer) o2);
                return unit;
            case 1:
                Unit unit2 = FindTechnicianScreenKt.technicianProCardContent((TechnicianPro) this.first, (kotlin.jvm.functions.Function0) this.second, (Composer) o, (Integer) o2);
                return unit2;
            case 2:
                Unit unit3 = FindTechnicianScreenKt.topAppBarContent((ZalrotorRoute.FindTechnician) this.first, (kotlin.jvm.functions.Function0) this.second, (Composer) o, (Integer) o2);
                return unit3;
            case 3:
                Unit unit4 = SpecializationPickerKt.repairTypeCardContent((SpecializationUiMetadata) this.first, (Specialization) this.second, (Composer) o, (Integer) o2);
                return unit4;
            case 4:
                Unit unit5 = CategoryScreenKt.smartSearchFallback((CategoryFacet) this.first, (AccountModuleColors) this.second, (Composer) o, (Integer) o2);
                return unit5;
            case 5:
                Unit unit6 = CategoryScreenKt.modernCategoryStaggeredList((List) this.first, (CategoryViewModel) this.second, (Composer) o, (Integer) o2);
                return unit6;
            case 6:
                Unit unit7 = CategoryScreenKt.SmartFilterChip2((FilterOption) this.first, (AccountModuleColors) this.second, (Composer) o, (Integer) o2);
                return unit7;
            case 7:
                Unit unit8 = MessagesListScreenKt.messageListScreenContent((kotlin.jvm.functions.Function0) this.first, (MessageListViewModel) this.second, (Composer) o, (Integer) o2);
                return unit8;
            // Cases 8 and 9 both take an AddressBookViewModel, but in opposite positions: second
            // here, first in case 9.
            case 8:
                Unit unit9 = AddressScreenKt.renderTopBar((kotlin.jvm.functions.Function0) this.first, (AddressBookViewModel) this.second, (Composer) o, (Integer) o2);
                return unit9;
            case 9:
                Unit unit10 = AddressScreenKt.renderErrorRow((AddressBookViewModel) this.first, (State) this.second, (Composer) o, (Integer) o2);
                return unit10;
            case 10:
                Unit unit11 = EditProfileScreenKt.profileTextFieldIcon((ImageVector) this.first, (AccountModuleColors) this.second, (Composer) o, (Integer) o2);
                return unit11;
            case 11:
                Unit unit12 = AccountKt.logoutConfirmationDialog((kotlin.jvm.functions.Function0) this.first, (AccountScreenColors) this.second, (Composer) o, (Integer) o2);
                return unit12;
            case 12:
                Unit unit13 = ApplicationSettingsScreenKt.deleteWarningContent((AccountScreenColors) this.first, (MutableState) this.second, (Composer) o, (Integer) o2);
                return unit13;
            case 13:
                Unit unit14 = AddNeededPostScreenKt.countySelectionScreenContent((kotlin.jvm.functions.Function1) this.first, (kotlin.jvm.functions.Function0) this.second, (Composer) o, (Integer) o2);
                return unit14;
            case 14:
                Unit unit15 = NeededScreenKt.AuthorTierLabel((AuthorTier) this.first, (ColorScheme) this.second, (Composer) o, (Integer) o2);
                return unit15;
            case 15:
                Unit unit16 = NeededDetailComponents.backButton((kotlin.jvm.functions.Function0) this.first, (NeededColors) this.second, (Composer) o, (Integer) o2);
                return unit16;
            case 16:
                Unit unit17 = NeededDetailComponents.overlayLabel((NeededColors) this.first, (String) this.second, (Composer) o, (Integer) o2);
                return unit17;
            // Reached for 17 and for every value outside 0..16; for example, 42 and -1 both render
            // GameCardContent with a GameItem and a Function1.
            default:
                Unit unit18 = GameShowcaseKt.GameCardContent((GameItem) this.first, (kotlin.jvm.functions.Function1) this.second, (Composer) o, (Integer) o2);
                return unit18;
        }
    }
}

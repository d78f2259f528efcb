/*
 * Adapts one of eight composable content functions to a two-argument function object. The
 * constructor captures a boolean and three other values; invoke later receives the Composer and an
 * int, casts the captured values back to the types the chosen target expects, and forwards
 * everything. The module number fixed at construction picks the target. The typed constructors fix
 * modules 3, 4, 5 and 7, while modules 0, 1, 2 and 6 can only be reached through the general
 * constructor. The target's result is returned unchanged.
 */
package app.home.ui;

import android.content.Context;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.account.theme.AccountModuleColors;
import app.account.theme.HomeScreenColors;
import app.account.theme.NeededColors;
import app.account.theme.Palette;
import app.checkout.ui.CheckoutScreenKt;
import app.checkout.ui.CheckoutUiState;
import app.priberex.ui.AddNeededPostScreenKt;
import app.priberex.ui.NeededDetailComponents;
import app.priberex.ui.NeededScreenKt;
import app.notification.ui.NotificationScreenKt;
import app.userprofile.EditProfileScreenKt;

import com.zalrotor.app.home.data.CarouselItem;
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;
import com.zalrotor.app.userProfile.EditProfileViewModel;

import java.text.NumberFormat;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Passed to every target in whichever argument position that target takes its boolean, for
     * example second for module 3 and last for module 4.
     */
    public final boolean $branchOnKotlinBoolean;
    public final Object first;
    public final Object second;
    public final Object third;
    // Selects which of the merged lambda bodies runs.
    public final int module;

    /**
     * General constructor for any module. Its argument order is (first, second, boolean, third,
     * module), so a caller must place values by field rather than by the target's parameter order.
     * Any module outside 0 to 6 runs the default branch.
     */
    public ComposableLambdaWrapper(Object obj, Object obj2, boolean branch, Object obj3, int module) {
        this.module = module;
        this.first = obj;
        this.$branchOnKotlinBoolean = branch;
        this.second = obj2;
        this.third = obj3;
    }

    public ComposableLambdaWrapper(boolean field, ColorScheme colorScheme, Function0 function0, Function0 function02) {
        module = 5;
        Palette palette = Palette.INSTANCE;
        this.$branchOnKotlinBoolean = field;
        this.first = colorScheme;
        this.second = function0;
        this.third = function02;
    }

    public ComposableLambdaWrapper(Function0 function0, NeededColors neededColors, AddNeededPostViewModel addNeededPostViewModel, boolean field) {
        module = 4;
        this.first = function0;
        this.second = neededColors;
        this.third = addNeededPostViewModel;
        this.$branchOnKotlinBoolean = field;
    }

    /**
     * Module 7 has no case of its own and reaches the default branch, which reads the Integer,
     * String and State back in the order stored here.
     */
    public ComposableLambdaWrapper(Integer integer, String str, boolean field, State state) {
        module = 7;
        this.first = integer;
        this.second = str;
        this.$branchOnKotlinBoolean = field;
        this.third = state;
    }

    /**
     * Field order matches verificationToggleItem's parameters, with the boolean second, so invoke
     * forwards the fields unreordered.
     */
    public ComposableLambdaWrapper(EditProfileViewModel editProfileViewModel, boolean field, AccountModuleColors accountModuleColors, State state) {
        module = 3;
        this.first = editProfileViewModel;
        this.$branchOnKotlinBoolean = field;
        this.second = accountModuleColors;
        this.third = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts rely on the module and the stored values agreeing, so a value of the wrong
        // type throws ClassCastException here at invoke rather than at construction. obj must be
        // the Composer and obj2 a boxed Integer; a null obj2 throws NullPointerException on
        // unboxing.
        switch (this.module) {
            case 0:
                return HomeCarouselKt.modernCarouselCardContent(this.$branchOnKotlinBoolean, (HomeScreenColors) this.first, (Context) this.second, (CarouselItem) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CheckoutScreenKt.sellerCoverageHintCard(this.$branchOnKotlinBoolean, (AccountModuleColors) this.first, (List) this.second, (String) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return CheckoutScreenKt.checkoutScreenSection(this.$branchOnKotlinBoolean, (CheckoutUiState) this.first, (NumberFormat) this.second, (Function0) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return EditProfileScreenKt.verificationToggleItem((EditProfileViewModel) this.first, this.$branchOnKotlinBoolean, (AccountModuleColors) this.second, (State) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return AddNeededPostScreenKt.addNeededPostContent((Function0) this.first, (NeededColors) this.second, (AddNeededPostViewModel) this.third, this.$branchOnKotlinBoolean, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                Palette palette = Palette.INSTANCE;
                return NeededDetailComponents.ContactBottomBarContent(this.$branchOnKotlinBoolean, (ColorScheme) this.first, (Function0) this.second, (Function0) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return NeededScreenKt.filterDividerSection(this.$branchOnKotlinBoolean, (State) this.first, (NeededColors) this.second, (NeededViewModel) this.third, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return NotificationScreenKt.styledFilterChipContent((Integer) this.first, (String) this.second, this.$branchOnKotlinBoolean, (State) this.third, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

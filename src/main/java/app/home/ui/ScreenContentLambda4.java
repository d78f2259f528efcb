/*
 * A two-argument composable callback with two constructors that each load twenty-one parameters
 * into one shared set of fields, giving them different meanings. Kind 0 draws the home screen's
 * category grid again, and any other kind draws a price and condition section. invoke reads kind,
 * casts the generic Object fields back to the types its constructor stored, and passes on the
 * composer along with adjusted changed flags. The field names follow the kind 0 meaning, so in
 * kind 1 they hold unrelated values.
 */
package app.home.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.zalrotor.app.accounts_management.AccountPreferences;
import com.zalrotor.app.home.home.ZalrotorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import listing.helpers.PriceAndConditionKtKt;

import java.util.List;

public final class ScreenContentLambda4 implements Function2 {
    /**
     * Set only by the constructors, to 0 by the first and 1 by the second; invoke treats every
     * value other than 0 as the second.
     */
    public final int kind;
    /**
     * Each argument goes to the field of the same name; the Object-typed fields hold the scopes,
     * preferences, view model, account labels, callbacks, long value and scroll behavior that
     * CategoryGrid needs later.
     */
    public ScreenContentLambda4(SharedTransitionScope sharedTransitionScope, AccountPreferences listingPreferences, List items, ZalrotorViewModel viewModel, AnimatedVisibilityScope screenScope, boolean showSku, Function0 onAddNewClick, Function1 onViewListings, Function0 onViewAdvertPlans, Function1 onSettingsClick, boolean showPromo, boolean showListings, boolean showListYourAdvert, List accountLabels, Function0 alpha, Long onDismiss, Function0 onSelect, TopAppBarScrollBehavior modifier, int changed, int changed1, int defaultFlags) {
        this.kind = 0;
        this.sharedTransitionScope = sharedTransitionScope;
        this.listingPreferences = listingPreferences;
        this.items = items;
        this.viewModel = viewModel;
        this.screenScope = screenScope;
        this.showSku = showSku;
        this.onAddNewClick = onAddNewClick;
        this.onViewListings = onViewListings;
        this.onViewAdvertPlans = onViewAdvertPlans;
        this.onSettingsClick = onSettingsClick;
        this.showPromo = showPromo;
        this.showListings = showListings;
        this.showListYourAdvert = showListYourAdvert;
        this.accountLabels = accountLabels;
        this.alpha = alpha;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // Bit 0 is set on changed before updateChangedFlags, changed1 only goes through
                // updateChangedFlags, and defaultFlags passes as stored; the composer is the only
                // argument taken from the caller, since p2 is never read.
                HomeScreenKt.CategoryGrid((SharedTransitionScope) sharedTransitionScope, (AccountPreferences) listingPreferences, items, (ZalrotorViewModel) viewModel, (AnimatedVisibilityScope) screenScope, showSku, onAddNewClick, onViewListings, onViewAdvertPlans, onSettingsClick, showPromo, showListings, showListYourAdvert, (List) accountLabels, (Function0) alpha, (Long) onDismiss, (Function0) onSelect, (TopAppBarScrollBehavior) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaultFlags) ;
                break;
            }
            default: {
                Composer composer = (Composer) p1;
                // The arguments follow the order of the second constructor's parameters:
                // sharedTransitionScope carries errorMessage as the first argument,
                // listingPreferences and accountLabels carry viewAll and seeAll, and onDismiss
                // carries the height FocusRequester.
                PriceAndConditionKtKt.PriceAndConditionSection((String) sharedTransitionScope, onViewListings, showSku, (String) listingPreferences, (String) accountLabels, (String) viewModel, onAddNewClick, (FocusRequester) screenScope, (String) alpha, onSettingsClick, showPromo, (String) onSelect, showListings, showListYourAdvert, items, onViewAdvertPlans, (FocusRequester) onDismiss, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaultFlags) ;
                break;
            }
        }
        // Both branches return Unit, not the result of the composable they call.
        return Unit.INSTANCE ;
    }
    public final Object sharedTransitionScope;
    public final Object listingPreferences;
    public final List items;
    public final Object viewModel;
    public final Object screenScope;
    public final boolean showSku;
    public final Function0 onAddNewClick;
    public final Function1 onViewListings;
    public final Function0 onViewAdvertPlans;
    public final Function1 onSettingsClick;
    public final boolean showPromo;
    public final boolean showListings;
    public final boolean showListYourAdvert;
    public final Object accountLabels;
    public final Object alpha;
    public final Object onDismiss;
    public final Object onSelect;
    public final Object modifier;
    public final int changed;
    public final int changed1;
    public final int defaultFlags;
    /**
     * Stores its parameters into fields named for kind 0 and in a different order; for example,
     * isLoading goes into showSku, the showSku parameter into showListings, and height into
     * onDismiss, and invoke reads them back in parameter order.
     */
    public ScreenContentLambda4(String errorMessage, Function1 onNavigateToListings, boolean isLoading, String viewAll, String seeAll, String contentDescription, Function0 onImagePickerClick, FocusRequester initialValue, String shortNameError, Function1 onShortNameChange, boolean isPreview, String enDash, boolean showSku, boolean allPlans, List items, Function0 onNavigateToAddListing, FocusRequester height, Modifier modifier, int changed, int changed1, int defaultFlags) {
        this.kind = 1;
        this.sharedTransitionScope = errorMessage;
        this.onViewListings = onNavigateToListings;
        this.showSku = isLoading;
        this.listingPreferences = viewAll;
        this.accountLabels = seeAll;
        this.viewModel = contentDescription;
        this.onAddNewClick = onImagePickerClick;
        this.screenScope = initialValue;
        this.alpha = shortNameError;
        this.onSettingsClick = onShortNameChange;
        this.showPromo = isPreview;
        this.onSelect = enDash;
        this.showListings = showSku;
        this.showListYourAdvert = allPlans;
        this.items = items;
        this.onViewAdvertPlans = onNavigateToAddListing;
        // onDismiss is typed Object, which lets it hold a FocusRequester here and a Long in kind
        // 0.
        this.onDismiss = height;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }
}

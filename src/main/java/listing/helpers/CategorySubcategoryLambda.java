/*
 * Captures every argument of one CategorySubcategoryTypeSelectionDisplay call so the Compose
 * runtime can call it again later as a (Composer, Integer) function. The constructor only stores
 * values. invoke replays them in the same order and appends the composer and three change masks,
 * each adjusted through RecomposeScopeImplKt.updateChangedFlags. defaultFlags is forwarded
 * untouched. Every field is final, so each replay uses the values captured when the instance was
 * built.
 */
package listing.helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategorySubcategoryLambda implements Function2 {
    public final String title;

    public final String subtitle;

    public final String value;

    public final boolean showClear;

    public final boolean showSearch;

    public final boolean showMenu;

    public final boolean showDivider;

    public final Function0 onPrimary;

    public final Function0 onSecondary;

    public final Function0 onDismiss;

    public final boolean expanded;

    public final String placeholder;

    public final boolean enabledFlag;

    public final String helperText;

    public final boolean readOnly;

    public final String errorText;

    public final FocusRequester firstFocus;

    public final FocusRequester secondFocus;

    public final FocusRequester thirdFocus;

    public final Long startDate;

    public final Long endDate;

    public final String dateLabel;

    public final Long minValue;

    public final Long maxValue;

    public final String footerText;

    public final Modifier modifier;

    /**
     * Change masks for the captured call. They are stored raw and only adjusted inside invoke, so
     * every replay starts from the values given at construction.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Parameter order must match the positional call in invoke. Many neighbouring parameters share
     * a type (String, boolean, Long), so a swap here would still compile but would show values in
     * the wrong places.
     */
    public CategorySubcategoryLambda(String title, String subtitle, String value, boolean showClear, boolean showSearch, boolean showMenu, boolean showDivider, Function0 onPrimary, Function0 onSecondary, Function0 onDismiss, boolean expanded, String placeholder, boolean enabledFlag, String helperText, boolean readOnly, String errorText, FocusRequester firstFocus, FocusRequester secondFocus, FocusRequester thirdFocus, Long startDate, Long endDate, String dateLabel, Long minValue, Long maxValue, String footerText, Modifier modifier, int changedFlags, int changedFlags1, int changedFlags2, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.showClear = showClear;
        this.showSearch = showSearch;
        this.showMenu = showMenu;
        this.showDivider = showDivider;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onDismiss = onDismiss;
        this.expanded = expanded;
        this.placeholder = placeholder;
        this.enabledFlag = enabledFlag;
        this.helperText = helperText;
        this.readOnly = readOnly;
        this.errorText = errorText;
        this.firstFocus = firstFocus;
        this.secondFocus = secondFocus;
        this.thirdFocus = thirdFocus;
        this.startDate = startDate;
        this.endDate = endDate;
        this.dateLabel = dateLabel;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.footerText = footerText;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The first argument is the composer the runtime supplies; anything else throws
        // ClassCastException here.
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // Only the first mask gets its lowest bit set before adjustment, the Compose convention
        // that forces the restarted body to run instead of skipping. The other two are only
        // adjusted. The Integer argument above is unboxed and discarded, so a null there throws.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The composer follows the 26 captured values, then come the three adjusted masks, then
        // defaultFlags unchanged.
        CategorySubcategoryProductTypeSelectionKt.CategorySubcategoryTypeSelectionDisplay(this.title, this.subtitle, this.value, this.showClear, this.showSearch, this.showMenu, this.showDivider, this.onPrimary, this.onSecondary, this.onDismiss, this.expanded, this.placeholder, this.enabledFlag, this.helperText, this.readOnly, this.errorText, this.firstFocus, this.secondFocus, this.thirdFocus, this.startDate, this.endDate, this.dateLabel, this.minValue, this.maxValue, this.footerText, this.modifier, composer, updatedFlags, updatedFlags1, updatedFlags2, this.defaultFlags);
        // Returns Unit so the object meets Function2's Object result.
        return Unit.INSTANCE;
    }
}

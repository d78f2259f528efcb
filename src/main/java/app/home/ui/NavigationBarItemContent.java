/*
 * Re-invokes one of two composables with arguments captured at construction, taking the Composer
 * from invoke. Module 0 calls MarketSelectionSheetKt.MarketSelectionSheet and module 1 calls
 * NavigationBarKt.NavigationBarItem. Each constructor fixes its module and spreads its twelve
 * arguments over the shared fields, which invoke casts back. Both branches pass the stored default
 * mask unchanged and recompute the changed mask the same way.
 */
package app.home.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationBarItemContent implements Function2 {
    public final boolean $enabled;
    public final int $changed;
    public final Object $colors;
    /**
     * Holds a Function2 icon for module 1 but a Function1 for module 0, so each branch's cast
     * matches only the constructor that set the module.
     */
    public final Function $content;
    public final Function0 $onClick;
    public final Object $this_NavigationBarItem;
    public final boolean $alwaysShowLabel;
    public final Object $interactionSource;
    public final boolean $selected;
    // Selects which of the merged lambda bodies runs.
    public final int module;
    public final Object $label;
    public final Object $modifier;
    public final int $default;

    /**
     * Module 1 stores the arguments in the order NavigationBarKt.NavigationBarItem takes them, followed by the
     * changed and default masks.
     */
    public NavigationBarItemContent(RowScope rowScope, boolean selected, Function0 onClick, Function2 icon, Modifier modifier, boolean enabled, Function2 label, boolean alwaysShowLabel, NavigationBarItemColors colors, MutableInteractionSource interactionSource, int changed, int defaultFlags) {
        this.module = 1;
        this.$this_NavigationBarItem = rowScope;
        this.$selected = selected;
        this.$onClick = onClick;
        this.$content = icon;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$label = label;
        this.$alwaysShowLabel = alwaysShowLabel;
        this.$colors = colors;
        this.$interactionSource = interactionSource;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    /**
     * Module 0 fills the fields without regard to their names. The currentMarket string goes into
     * $label, the two status strings into $colors and $interactionSource, and onLoginRequired into
     * $this_NavigationBarItem. Invoke reads each value back from the same field.
     */
    public NavigationBarItemContent(Function0 onDismiss, Function1 onMarketAction, boolean isWholesaleActive, String currentMarket, Function1 onMarketSelected, String technicianStatus, String mechanicStatus, boolean isSyncing, boolean requiresLogin, Function0 onLoginRequired, int changed, int defaultFlags) {
        this.module = 0;
        this.$onClick = onDismiss;
        this.$content = onMarketAction;
        this.$selected = isWholesaleActive;
        this.$label = currentMarket;
        this.$modifier = onMarketSelected;
        this.$colors = technicianStatus;
        this.$interactionSource = mechanicStatus;
        this.$enabled = isSyncing;
        this.$alwaysShowLabel = requiresLogin;
        this.$this_NavigationBarItem = onLoginRequired;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // module is final and set only by the two constructors, so any value other than 0 means
        // the NavigationBarItem branch.
        switch (this.module) {
            case 0:
                // Sets the low bit of the recorded changed mask before updateChangedFlags, which
                // forces the re-run call to recompose rather than skip. changed is ignored in this
                // branch.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                MarketSelectionSheetKt.MarketSelectionSheet(this.$onClick, (Function1) this.$content, this.$selected, (String) this.$label, (Function1) this.$modifier, (String) this.$colors, (String) this.$interactionSource, this.$enabled, this.$alwaysShowLabel, (Function0) this.$this_NavigationBarItem, (Composer) composer, updateChangedFlags, this.$default);
                return Unit.INSTANCE;
            default:
                // Same changed-mask step as module 0, with every field cast to the
                // NavigationBarItem parameter type the module 1 constructor stored there. The
                // incoming int is again ignored.
                NavigationBarKt.NavigationBarItem((RowScope) this.$this_NavigationBarItem, this.$selected, this.$onClick, (Function2) this.$content, (Modifier) this.$modifier, this.$enabled, (Function2) this.$label, this.$alwaysShowLabel, (NavigationBarItemColors) this.$colors, (MutableInteractionSource) this.$interactionSource, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Adapts one of two menu composables to a three-argument column-content callback, holding the
 * click, action and dismiss callbacks, an enabled flag and a MutableState until invoke runs. The
 * constructor that is used fixes kind. invoke then calls CommunityScreenKt.postActionMenu or
 * AddressScreenKt.renderCardMenu, passing the same five captured values followed by the scope, the
 * composer and the unboxed changed value, and returns the callee's result unchanged.
 */
package app.community.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.address.ui.AddressScreenKt;

public final class ColumnContentLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Only the constructors set this. The one whose first parameter is the boolean sets 0, and the
     * one whose first parameter is a Function0 sets 1. invoke sends any value other than 0 to the
     * address menu.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final MutableState expandedState;

    /**
     * Sets kind 1, so invoke routes to AddressScreenKt.renderCardMenu. Only the parameter order,
     * with a Function0 first instead of the boolean, separates this constructor from the kind 0
     * one.
     */
    public ColumnContentLambda(kotlin.jvm.functions.Function0 onClick, boolean enabled, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 onDismiss,
            MutableState expandedState) {
        this.kind = 1;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changed) {
        switch (kind) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    // changed must be a non-null Integer. Unboxing null throws
                    // NullPointerException before the menu is called.
                    int intValue = (Integer) changed;
                    return CommunityScreenKt.postActionMenu(onClick, enabled, onAction, onDismiss, expandedState,
                            scope, composer, intValue);
                }
            default:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changed;
                    return AddressScreenKt.renderCardMenu(onClick, enabled, onAction, onDismiss, expandedState,
                            scope, composer, intValue);
                }
        }
    }

    /**
     * Sets kind 0, so invoke routes to CommunityScreenKt.postActionMenu. The fields hold the same
     * values for either kind.
     */
    public ColumnContentLambda(boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 onDismiss,
            MutableState expandedState) {
        this.kind = 0;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.expandedState = expandedState;
    }
}

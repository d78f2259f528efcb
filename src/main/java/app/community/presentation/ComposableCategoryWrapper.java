/*
 * Renders a category label or a category header for the captured text and CommunityColors, the
 * choice fixed by which constructor built the object. The Composer and the int flags it is invoked
 * with go straight to the render call.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;

import app.account.theme.CommunityColors;
import kotlin.jvm.functions.Function2;

public final class ComposableCategoryWrapper implements Function2 {
    public final int mode;
    public final String label;
    public final CommunityColors theme;

    /**
     * Argument order label then theme selects mode 0, which renders categoryLabel.
     */
    public ComposableCategoryWrapper(String label, CommunityColors theme) {
        this.mode = 0;
        this.label = label;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int flags = (Integer) p1;
        switch (mode) {
            case 0:
                // flags pass through untouched.
                CreatePostScreenKt.categoryLabel(label, theme, composer, flags);
                break;
            default:
                CreatePostScreenKt.categoryHeader(label, theme, composer, flags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Argument order theme then label selects mode 1, which renders categoryHeader.
     */
    public ComposableCategoryWrapper(CommunityColors theme, String label) {
        this.mode = 1;
        this.theme = theme;
        this.label = label;
    }
}

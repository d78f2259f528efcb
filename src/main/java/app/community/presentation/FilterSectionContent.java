/*
 * Captures every argument of one showModernTextInput call and repeats that call, returning Unit,
 * each time it is invoked with a composer.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;

import app.account.theme.CommunityColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterSectionContent implements Function2 {
    public final String $title;
    public final Function1 $onClick;
    public final boolean $enabled;
    public final boolean $selected;
    public final boolean $outlined;
    public final int $mode;
    public final CommunityColors $colors;
    public final int $$changed;
    public final int $$default;

    public FilterSectionContent(String title, Function1 onClick, boolean enabled, boolean selected, boolean outlined, int mode, CommunityColors colors, int changed, int defaults) {
        this.$title = title;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$outlined = outlined;
        this.$mode = mode;
        this.$colors = colors;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The captured changed and default masks are passed exactly as stored, with no force bit
        // added, unlike the dialog and toggle lambdas. The second invoke argument is only
        // type-checked.
        CreatePostScreenKt.showModernTextInput($title, $onClick, $enabled, $selected, $outlined, $mode, this.$colors, composer, $$changed, $$default);
        return Unit.INSTANCE;
    }
}

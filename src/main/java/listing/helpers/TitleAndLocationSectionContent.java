/*
 * Captures every argument of one TitleAndLocationSection call so Compose can repeat that call with
 * a new composer when the section restarts.
 */
package listing.helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitleAndLocationSectionContent implements Function2 {
    public final String $title;
    public final Function1 $onTitleChange;
    public final boolean $isEditing;
    public final String $location;
    public final Function0 $trailingContent;
    public final FocusRequester $focusRequester;
    /**
     * This is an already computed dirty value, forwarded as an ordinary argument and not
     * recomputed here.
     */
    public final int $$dirty;
    public final boolean $readOnly;
    public final boolean $isEnabled;
    public final Function0 $actions;
    public final String $subtitle;
    public final int $$changed;
    public final int $$default;

    /**
     * isEnabled comes before readOnly here, though the fields are declared the other way round,
     * and invoke passes them in this constructor order.
     */
    public TitleAndLocationSectionContent(String title, Function1 onTitleChange, boolean isEditing, String location, Function0 trailingContent, FocusRequester focusRequester, int dirty, boolean isEnabled, boolean readOnly, Function0 actions, String subtitle, int changed, int defaults) {
        this.$title = title;
        this.$onTitleChange = onTitleChange;
        this.$isEditing = isEditing;
        this.$location = location;
        this.$trailingContent = trailingContent;
        this.$focusRequester = focusRequester;
        this.$$dirty = dirty;
        this.$isEnabled = isEnabled;
        this.$readOnly = readOnly;
        this.$actions = actions;
        this.$subtitle = subtitle;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Arguments follow constructor order, with the composer after subtitle, and the second
        // Compose argument is ignored. The stored changed flags get the low force bit before
        // updateChangedFlags, so the restarted call runs its body. The default mask goes through
        // updateChangedFlags without that bit.
        ListingHelpersKt.TitleAndLocationSection(this.$title,
                this.$onTitleChange,
                this.$isEditing,
                this.$location,
                this.$trailingContent,
                this.$focusRequester,
                this.$$dirty,
                this.$isEnabled,
                this.$readOnly,
                this.$actions,
                this.$subtitle,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.$$default));
        return Unit.INSTANCE;
    }
}

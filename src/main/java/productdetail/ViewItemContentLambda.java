/*
 * Two-argument content callback that, depending on its constructor, renders the floating toolbar
 * through PostClickHandler.renderFloatingToolbar or the selling section through
 * AccountKt.sellingSection. Both constructors fill the same shared fields. model, first and second
 * are typed Object and hold a ViewItemViewModel and two State values in mode 0, or a
 * WorkspaceStatus, AccountScreenColors and a String in mode 1. invoke casts them back and passes
 * along the Composer and changed-flags int, both of which arrive as Objects.
 */
package productdetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.account.theme.AccountScreenColors;
import app.account.theme.Palette;
import app.accounts.ui.AccountKt;
import com.zalrotor.app.authentication.WorkspaceStatus;
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel;

public final class ViewItemContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Typed Object because it holds a ViewItemViewModel in mode 0 and a WorkspaceStatus in mode 1.
     */
    public final Object model;

    public final String label;
    public final kotlin.jvm.functions.Function1 onSelect;

    public final Object first;
    public final Object second;

    public final boolean isEnabled;
    public final boolean isExpanded;
    public final boolean isSelected;

    // 决定 invoke 调用哪个内容
    public final int mode;

    /**
     * Mode 0: the parameter order isEnabled, isExpanded, isSelected, model, label, first,
     * onSelect, second is the order renderFloatingToolbar receives them in.
     */
    public ViewItemContentLambda(boolean isEnabled, boolean isExpanded, boolean isSelected,
                                 ViewItemViewModel model,
                                 String label,
                                 State first,
                                 kotlin.jvm.functions.Function1 onSelect,
                                 State second) {
        this.mode = 0;
        this.isEnabled = isEnabled;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
        this.model = model;
        this.label = label;
        this.first = first;
        this.onSelect = onSelect;
        this.second = second;
    }

    /**
     * Mode 1 takes onSelect and model before the other two flags, matching the argument order of
     * sellingSection rather than mode 0.
     */
    public ViewItemContentLambda(boolean isEnabled, kotlin.jvm.functions.Function1 onSelect,
                                 WorkspaceStatus model,
                                 boolean isExpanded, boolean isSelected,
                                 String label,
                                 AccountScreenColors first,
                                 String second) {
        this.mode = 1;
        Palette palette = Palette.INSTANCE;

        this.model = model;
        this.isEnabled = isEnabled;
        this.onSelect = onSelect;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
        this.label = label;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.mode) {
            case 0:
                // These casts rely on the mode 0 constructor having stored a ViewItemViewModel and
                // two States. A Composer argument of another type fails with ClassCastException.
                return PostClickHandler.renderFloatingToolbar(
                        this.isEnabled, this.isExpanded, this.isSelected,
                        (ViewItemViewModel) this.model, this.label,
                        (State) this.first, this.onSelect, (State) this.second,
                        (Composer) composer, (Integer) i
                );
            default:
                Palette palette = Palette.INSTANCE;
                // Mode 1 arguments in the order sellingSection expects, ending with the Composer
                // and flags.
                return AccountKt.sellingSection(
                        this.isEnabled, this.onSelect,
                        (WorkspaceStatus) this.model, this.isExpanded, this.isSelected,
                        this.label, (AccountScreenColors) this.first, (String) this.second,
                        (Composer) composer, (Integer) i
                );
        }
    }
}

/*
 * Wraps one of two composable item bodies so it can be passed where a three-argument Kotlin
 * function is expected. Variant 0 is a category section header built by
 * CommunityComponents.sectionHeaderItem inside a lazy list item. Variant 1 is a workspace section
 * built by AccountSettingsKt.workspaceSection inside a column. The constructor chosen fixes the
 * variant, and the same fields hold different types per variant. Invoke casts them back before
 * passing them on with the scope, Composer and changed flags it receives.
 */
package app.community.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.account.theme.AccountScreenColors;
import app.account.theme.Palette;
import app.accounts.ui.AccountSettingsKt;
import com.zalrotor.app.authentication.WorkspaceStatus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Helper for item content
public final class ItemContentLambda implements Function3 {
    public final int variant;
    /**
     * Holds a CommunityCategory in variant 0 and an AccountScreenColors in variant 1.
     */
    public final Object item;
    public final boolean isSelected;
    /**
     * Holds the header String in variant 0 and the onAction Function0 in variant 1.
     */
    public final Object header;
    public final boolean isExpanded;
    /**
     * Holds the Function1 selection callback in variant 0 and the WorkspaceStatus in variant 1.
     */
    public final Object onSelect;
    public final Function0 onToggle;

    /**
     * Sets variant 1. The parameter order differs from the other constructor, and onAction and
     * status are stored in the header and onSelect fields.
     */
    public ItemContentLambda(boolean isSelected, AccountScreenColors colors, boolean isExpanded, Function0 onToggle, Function0 onAction, WorkspaceStatus status) {
        this.variant = 1;
        Palette palette = Palette.INSTANCE;
        this.isSelected = isSelected;
        this.item = colors;
        this.isExpanded = isExpanded;
        this.onToggle = onToggle;
        this.header = onAction;
        this.onSelect = status;
    }

    public ItemContentLambda(CommunityCategory item, boolean isSelected, String header, boolean isExpanded, Function1 onSelect, Function0 onToggle) {
        this.variant = 0;
        this.item = item;
        this.isSelected = isSelected;
        this.header = header;
        this.isExpanded = isExpanded;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Any variant other than 0 takes the account branch. The third argument must be a non-null
        // Integer because it is unboxed to int.
        switch (this.variant) {
            case 0:
                {
                    CommunityCategory category = (CommunityCategory) this.item;
                    String headerText = (String) this.header;
                    Function1 select = (Function1) this.onSelect;
                    LazyItemScope scope = (LazyItemScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    return CommunityComponents.sectionHeaderItem(category, this.isSelected, headerText, this.isExpanded, select, this.onToggle, scope, composer, changed);
                }
            default:
                {
                    AccountScreenColors colors = (AccountScreenColors) this.item;
                    Function0 action = (Function0) this.header;
                    Palette palette = Palette.INSTANCE;
                    WorkspaceStatus status = (WorkspaceStatus) this.onSelect;
                    ColumnScope scope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    return AccountSettingsKt.workspaceSection(this.isSelected, colors, this.isExpanded, this.onToggle, action, status, scope, composer, changed);
                }
        }
    }
}

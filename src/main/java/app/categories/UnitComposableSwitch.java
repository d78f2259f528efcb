/*
 * A Function2 that takes a Composer and an int and draws one of eight labelled, clickable
 * composables chosen by mode. It passes the stored label, flag, click callback and change flags
 * along with the composer. The caller's int is unboxed but then ignored, and the stored
 * changedFlags are used instead. Only mode 6 first sets bit 0 and runs the value through
 * RecomposeScopeImplKt.updateChangedFlags before calling GameModeButton, and every mode returns
 * Unit.
 */
package app.categories;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.community.presentation.CommunityScreenKt;

import listing_screen.selection_screens.ModelSelectionScreenKt;

import app.category.ui.CategoryScreenKt;

import app.userprofile.EditProfileScreenKt;

import app.memorygame.MemoryMatchGameKt;

import app.notification.ui.NotificationScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UnitComposableSwitch implements Function2 {
    public final int mode;
    public final boolean flag;
    public final String label;
    public final Function0 onClick;
    /**
     * Change bits captured for the wrapped call. Modes 0 to 5 and the default branch pass them on
     * unchanged.
     */
    public final int changedFlags;

    public UnitComposableSwitch(String label, boolean flag, Function0 onClick, int changedFlags, int mode) {
        this.mode = mode;
        this.label = label;
        this.flag = flag;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Modes 0 to 6 are named; 7 and any other value reach inlineActionButtonView.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                PublicMenuViewKt.showUniverseChip(this.label, this.flag, this.onClick, composer, this.changedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                PublicMenuViewKt.showSpecChip(this.label, this.flag, this.onClick, composer2, this.changedFlags);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                CommunityScreenKt.showLocationModeChip(this.label, this.flag, this.onClick, composer3, this.changedFlags);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ModelSelectionScreenKt.showModelSelectionCard(this.label, this.flag, this.onClick, composer4, this.changedFlags);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                CategoryScreenKt.showFilterRadioRow(this.label, this.flag, this.onClick, composer5, this.changedFlags);
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                EditProfileScreenKt.showLocationModeChip(this.label, this.flag, this.onClick, composer6, this.changedFlags);
                break;
            case 6:
                int i = this.changedFlags;
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 is ORed in before normalising. For example, stored flags of 6 become 7
                // before they reach updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                MemoryMatchGameKt.GameModeButton(this.label, this.flag, this.onClick, composer7, updateChangedFlags);
                break;
            default:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                NotificationScreenKt.inlineActionButtonView(this.label, this.flag, this.onClick, composer8, this.changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Restart callback that re-invokes AppColors4.ProductDeliveryCoverageSection with the items,
 * title, notes, enabled flag and Modifier captured at construction. Both branches of invoke do the
 * same work: cast the Composer, null-check the int argument, force bit 0 on the stored
 * changedFlags through updateChangedFlags and pass defaultFlags unchanged. The value of mode
 * therefore does not change what is rendered.
 */
package productdetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class DeliveryCoverageLambda implements kotlin.jvm.functions.Function2 {
    public final List items;
    public final String title;
    public final List notes;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument; unlike changedFlags it is never updated.
     */
    public final int defaultFlags;

    // 决定 invoke 走哪个分支
    public final int mode;

    /**
     * Parameter names differ from the fields: compactCategories goes to items, communicationRows
     * to notes and addTopPadding to enabled.
     */
    public DeliveryCoverageLambda(List compactCategories, String title, List communicationRows, boolean addTopPadding, Modifier modifier, int changedFlags, int defaultFlags, int mode) {
        this.mode = mode;
        this.items = compactCategories;
        this.title = title;
        this.notes = communicationRows;
        this.enabled = addTopPadding;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on the stored flags before updating them; for stored 0 the input
                // becomes 1.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppColors4.ProductDeliveryCoverageSection(this.items, this.title, this.notes, this.enabled, this.modifier, composer, iUpdateChangedFlags, this.defaultFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppColors4.ProductDeliveryCoverageSection(this.items, this.title, this.notes, this.enabled, this.modifier, composer2, iUpdateChangedFlags2, this.defaultFlags);
                break;
        }
        // Both branches end here, so invoke returns Unit in every mode.
        return kotlin.Unit.INSTANCE;
    }
}

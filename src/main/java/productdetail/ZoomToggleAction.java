/*
 * Toggle between unzoomed and zoomed state that ignores the tapped position. In both modes a scale
 * above 1 returns to 1 and recentres, and any other scale zooms to 2.5.
 */
package productdetail;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import app.composables.bridge.OffsetKt;

public final class ZoomToggleAction implements kotlin.jvm.functions.Function1 {
    public final MutableFloatState scale;
    public final MutableState offset;

    // 决定 invoke 走哪个切换分支
    public final int mode;

    public ZoomToggleAction(MutableFloatState scale, MutableState offset, int mode) {
        this.mode = mode;
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset tapOffset = (Offset) obj;
        switch (mode) {
            case 0:
                // Mode 0 also clears the offset when zooming in, so a toggle from 1 to 2.5 starts
                // centred.
                this.scale.setFloatValue(this.scale.getFloatValue() > 1.0f ? 1.0f : 2.5f);
                this.offset.setValue(OffsetKt.box_impl(OffsetKt.getZero_F1C5BW0()));
                return kotlin.Unit.INSTANCE;
            default:
                if (this.scale.getFloatValue() > 1.0f) {
                    this.scale.setFloatValue(1.0f);
                    this.offset.setValue(OffsetKt.box_impl(OffsetKt.getZero_F1C5BW0()));
                } else {
                    // Zooming in here leaves the offset as it was; it is only cleared on the way
                    // back to 1.
                    this.scale.setFloatValue(2.5f);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}

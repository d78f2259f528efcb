/*
 * Transform-gesture handler that updates shared scale and offset state from each event's pan and
 * zoom. The centroid and the fourth float are ignored apart from a cast and a null check. Scale is
 * multiplied by the zoom factor and clamped to the range 1 to 4. Mode 0 writes the scale first and
 * pans only while the stored scale is above 1; any other mode decides on the offset from the
 * computed scale.
 */
package productdetail;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import app.composables.bridge.OffsetKt;

public final class ZoomPanGesture implements kotlin.jvm.functions.Function4 {
    public final MutableFloatState scale;
    public final MutableState offset;

    // 决定 invoke 走哪个缩放分支
    public final int mode;

    public ZoomPanGesture(MutableFloatState scale, MutableState offset, int mode) {
        this.mode = mode;
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Offset centroid = (Offset) p1;
        Offset pan = (Offset) p2;
        float zoom = (Float) p3;
        ((Float) p4).getClass();
        switch (mode) {
            case 0:
                MutableFloatState scale = this.scale;
                // For example, scale 3.5 with zoom 1.5 gives 5.25, clamped to 4. Scale 1.2 with
                // zoom 0.5 gives 0.6, clamped to 1, which then resets the offset below.
                scale.setFloatValue(kotlin.ranges.RangesKt.coerceIn(scale.getFloatValue() * zoom, 1.0f, 4.0f));
                // This re-reads the just-clamped scale, so at exactly 1 the view is recentred and
                // the pan is dropped.
                if (scale.getFloatValue() > 1.0f) {
                    MutableState offset = this.offset;
                    // Offsets are packed longs: the pan is added to the current offset and boxed
                    // back into the MutableState.
                    offset.setValue(OffsetKt.box_impl(OffsetKt.plus_MK_Hz9U(((Offset) offset.getValue()).getPackedValue(), pan.getPackedValue())));
                } else {
                    this.offset.setValue(OffsetKt.box_impl(OffsetKt.getZero_F1C5BW0()));
                }
                return kotlin.Unit.INSTANCE;
            default:
                // This branch writes the offset before the scale. It pans whenever newScale is not
                // exactly 1.0f.
                float newScale = kotlin.ranges.RangesKt.coerceIn(this.scale.getFloatValue() * zoom, 1.0f, 4.0f);
                // Exact float equality works here because coerceIn returns the literal 1.0f
                // whenever the product is at or below it.
                if (newScale == 1.0f) {
                    this.offset.setValue(OffsetKt.box_impl(OffsetKt.getZero_F1C5BW0()));
                } else {
                    this.offset.setValue(OffsetKt.box_impl(OffsetKt.plus_MK_Hz9U(((Offset) this.offset.getValue()).getPackedValue(), pan.getPackedValue())));
                }
                this.scale.setFloatValue(newScale);
                return kotlin.Unit.INSTANCE;
        }
    }
}

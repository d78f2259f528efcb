/*
 * A one-argument function object that runs one of four vectorize helpers with the stored
 * TwoWayConverter. Kinds 0 and 2 take an AnimationVector, while kind 1 and every other kind take
 * an IntRect. Kinds 0 and 1 call the DerivedOffsetAnimationSpec helpers, and the rest call the
 * DerivedSizeAnimationSpec ones.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.ui.unit.IntRect;

import kotlin.jvm.functions.Function1;

public final class SpringVectorizeConverter implements Function1 {
    // selects the lambda body run by invoke()
    public final int kind;
    /**
     * Shared by all four branches; only the expected argument type and the target helper change
     * with kind.
     */
    public final TwoWayConverter converter;

    public SpringVectorizeConverter(TwoWayConverter twoWayConverter, int i) {
        this.kind = i;
        this.converter = twoWayConverter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DerivedOffsetAnimationSpec$vectorize$1.a(this.converter, (AnimationVector) obj);
            // A wrong argument type throws ClassCastException, for example an AnimationVector
            // passed to kind 1.
            case 1:
                return DerivedOffsetAnimationSpec$vectorize$1.b(this.converter, (IntRect) obj);
            case 2:
                return DerivedSizeAnimationSpec$vectorize$1.a(this.converter, (AnimationVector) obj);
            default:
                return DerivedSizeAnimationSpec$vectorize$1.b(this.converter, (IntRect) obj);
        }
    }
}

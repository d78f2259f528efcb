/*
 * Maps one input value to one output, for thirty uses chosen by the class id. These cover
 * LazyGridItemSpanScope callbacks, identifiers read from list items, a county label built from
 * delivery areas, serializer lookup for a KClass, and calls into animation library helpers. The id
 * is the only state, so one instance per id can be shared and invoked any number of times. Each
 * case casts its argument to the type it expects, and a mismatched argument throws
 * ClassCastException.
 */
package app.home.ui;

import androidx.compose.animation.core.AnimationKt;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.ui.unit.Dp;

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes;
import com.zalrotor.app.delivery.model.SellerDeliveryArea;
import com.zalrotor.app.home.data.CarouselItem;
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress;
import com.zalrotor.app.order_checkout_tracking.data.OrderItemRequest;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public final class KeyExtractorMapper implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;

    public KeyExtractorMapper(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Ids 0 to 2, 4 to 9, 12 and 13 all pass the span scope to the same helper and
                // return its result unchanged, so they behave identically.
                LazyGridItemSpanScope span = (LazyGridItemSpanScope) obj;
                return androidx.media3.effect.d0.e(span);
            case 1:
                LazyGridItemSpanScope span2 = (LazyGridItemSpanScope) obj;
                return androidx.media3.effect.d0.e(span2);
            case 2:
                LazyGridItemSpanScope span3 = (LazyGridItemSpanScope) obj;
                return androidx.media3.effect.d0.e(span3);
            case 3:
                // Ids 3, 10, 11, 15 and 16 return an identifier read from the item itself. For the
                // subcategory and category wrappers it is read one level down.
                return ((CarouselItem) obj).getId();
            case 4:
                LazyGridItemSpanScope span4 = (LazyGridItemSpanScope) obj;
                return androidx.media3.effect.d0.e(span4);
            case 5:
                LazyGridItemSpanScope span5 = (LazyGridItemSpanScope) obj;
                return androidx.media3.effect.d0.e(span5);
            case 6:
                LazyGridItemSpanScope span6 = (LazyGridItemSpanScope) obj;
                return androidx.media3.effect.d0.e(span6);
            case 7:
                LazyGridItemSpanScope span7 = (LazyGridItemSpanScope) obj;
                return androidx.media3.effect.d0.e(span7);
            case 8:
                LazyGridItemSpanScope span8 = (LazyGridItemSpanScope) obj;
                return androidx.media3.effect.d0.e(span8);
            case 9:
                LazyGridItemSpanScope span9 = (LazyGridItemSpanScope) obj;
                return androidx.media3.effect.d0.e(span9);
            case 10:
                return ((SubcategoryWithProductTypes) obj).getSubcategory().getId();
            case 11:
                return ((CategoryWithSubcategories) obj).getCategory().getId();
            case 12:
                LazyGridItemSpanScope span10 = (LazyGridItemSpanScope) obj;
                return androidx.media3.effect.d0.e(span10);
            case 13:
                LazyGridItemSpanScope span11 = (LazyGridItemSpanScope) obj;
                return androidx.media3.effect.d0.e(span11);
            case 14:
                // County label, with its area count unless an area covers the entire county.
                Map.Entry<String, List<SellerDeliveryArea>> entry = (Map.Entry) obj;
                String str = entry.getKey();
                List<SellerDeliveryArea> areas = entry.getValue();
                boolean isEntireCounty = false;
                // Scans the areas and stops at the first one marked as covering the entire county.
                // An empty list skips the scan and leaves the flag false.
                if (areas == null || !areas.isEmpty()) {
                    Iterator<SellerDeliveryArea> it = areas.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (((SellerDeliveryArea) it.next()).isEntireCounty()) {
                                isEntireCounty = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (isEntireCounty) {
                    return str;
                }
                // Builds the key plus a count, adding a plural s only above one. A county North
                // with 2 areas gives "North (2 areas)", one with 1 area gives "North (1 area)",
                // and an empty list gives "North (0 area)".
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append(" (");
                sb.append(areas.size());
                sb.append(" area");
                sb.append(areas.size() > 1 ? "s" : "");
                sb.append(')');
                return sb.toString();
            case 15:
                UserAddress it2 = (UserAddress) obj;
                return it2.getId();
            case 16:
                return ((OrderItemRequest) obj).getProductId();
            case 17:
                KClass it3 = (KClass) obj;
                // Tries the lookup on the class first. Only when it yields null is the interface
                // check made, which returns a new af.f_2 for an interface and null otherwise.
                KSerializer serializerOrNull = sd.f_2.P(it3);
                if (serializerOrNull == null) {
                    if (sd.n_2.j(it3).isInterface()) {
                        return new af.f_2(it3);
                    }
                    return null;
                }
                return serializerOrNull;
            case 18:
                KClass it4 = (KClass) obj;
                KSerializer serializerOrNull2 = null;
                KSerializer serializerOrNull3 = sd.f_2.P(it4);
                // Same resolution as id 17. A non-null serializer is then passed through
                // androidx.room.j0.q0 and that result is returned; a null stays null.
                if (serializerOrNull3 == null) {
                    if (sd.n_2.j(it4).isInterface()) {
                        serializerOrNull3 = new af.f_2(it4);
                    } else {
                        serializerOrNull3 = null;
                    }
                }
                if (serializerOrNull3 != null) {
                    serializerOrNull2 = androidx.room.j0.q0(serializerOrNull3);
                }
                return serializerOrNull2;
            case 19:
                // Ids 19 to 28 and the default each cast their argument to an animation or unit
                // type, forward it to one library helper, and return the result. The default
                // branch catches id 29 and any higher id.
                return AnimationKt.b((AnimationVector) obj);
            case 20:
                return AnimationKt.a((AnimationVector) obj);
            case 21:
                return SuspendAnimationKt.f((AnimationScope) obj);
            case 22:
                return SuspendAnimationKt.i((AnimationScope) obj);
            case 23:
                return SuspendAnimationKt.b((AnimationScope) obj);
            case 24:
                return TransitionKt.d((SeekableTransitionState) obj);
            case 25:
                return TransitionKt.c((Function0) obj);
            case 26:
                return VectorConvertersKt.e((Float) obj);
            case 27:
                return VectorConvertersKt.l((Integer) obj);
            case 28:
                return VectorConvertersKt.f((AnimationVector1D) obj);
            default:
                return VectorConvertersKt.b((Dp) obj);
        }
    }
}

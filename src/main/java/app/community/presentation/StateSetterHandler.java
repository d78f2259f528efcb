/*
 * Backs many small UI callbacks with one class. Each instance holds one MutableState, and invoke
 * writes the argument, or a value computed from it, into that state according to the variant. Most
 * variants cast the argument to a String, Boolean, Float or other type and store it. Others toggle
 * a boolean, record a layout size, filter a six-digit code, keep a category id, or build grouped
 * list items from stored delivery areas. Each variant must be paired with a state of matching
 * type, since only the casts check it.
 */
package app.community.presentation;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;

import app.community.videos.BitmapLruCache;
import app.community.videos.CommunityVideosScreenKt;
import app.home.ui.SortComparator;
import app.listing.seller_options.ChipItemLambda;
import app.selling.myProducts.ListItemAccessor;
import com.zalrotor.app.delivery.model.SellerDeliveryArea;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Callbacks that write their argument, or a value derived from it, into a state */
public final class StateSetterHandler implements Function1 {
    /**
     * Variants 0 to 17 each have a case. Any other value takes the default branch, which expects a
     * ComposableLambdaHolder.
     */
    public final int variant;
    public final MutableState state;

    public StateSetterHandler(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.variant) {
            case 0:
                state.setValue((String) o);
                return unit;
            case 1:
                state.setValue((Boolean) o);
                return unit;
            case 2:
                state.setValue((String) o);
                return unit;
            case 3:
                {
                    LayoutCoordinates coordinates = (LayoutCoordinates) o;
                    // Stores the laid-out node's measured size, boxed as IntSize, on every call.
                    state.setValue(IntSize.box_impl(coordinates.getSize_YbymL2g()));
                    return unit;
                }
            case 4:
                state.setValue((String) o);
                return unit;
            case 5:
                {
                    BitmapLruCache cache = CommunityVideosScreenKt.bitmapCache;
                    // Ignores the argument and flips the stored Boolean, so true becomes false and
                    // false becomes true. The state must already hold a non-null Boolean.
                    state.setValue(!(Boolean) state.getValue());
                    return unit;
                }
            case 6:
                state.setValue((String) o);
                return unit;
            case 7:
                state.setValue((String) o);
                return unit;
            case 8:
                state.setValue((String) o);
                return unit;
            case 9:
                state.setValue((String) o);
                return unit;
            case 10:
                {
                    LazyListScope scope = (LazyListScope) o;
                    // Here the state is read rather than written. It must hold a list of
                    // SellerDeliveryArea, and the argument is the LazyListScope to fill.
                    Iterable areas = (List) state.getValue();
                    // Group the delivery areas by county, keeping their order
                    LinkedHashMap byCounty = new LinkedHashMap<>();
                    for (Object area : areas) {
                        String county = ((SellerDeliveryArea) area).getCounty();
                        Object group = byCounty.get(county);
                        // A county seen for the first time gets a new list, and a null county is
                        // grouped under a null key. For example, areas A (Nairobi), B (Kiambu) and
                        // C (Nairobi) give Nairobi: [A, C] and Kiambu: [B].
                        if (group == null) {
                            group = new ArrayList<>();
                            byCounty.put(county, group);
                        }
                        ((List) group).add(area);
                    }
                    Iterable entries = byCounty.entrySet();
                    // The map entries are ordered with SortComparator(18) through ia.t_2.V0 and
                    // copied into a list. Both the item accessor and ChipItemLambda index into
                    // that list by position.
                    List groups = kotlin.collections.CollectionsKt.toList(ia.t_2.V0(new SortComparator(18), entries));
                    // Emits one lazy item per county group with no key. The state is also handed
                    // to ChipItemLambda.
                    scope.items(groups.size(), null, new ListItemAccessor(groups, 27),
                            ComposableLambdaKt.composableLambdaInstance(802480018, true, new ChipItemLambda(groups, state)));
                    return unit;
                }
            case 11:
                state.setValue((String) o);
                return unit;
            case 12:
                state.setValue((String) o);
                return unit;
            case 13:
                {
                    // Accept at most six digits
                    String s = (String) o;
                    // For example, "0423" is stored, while "1234567" or "12-4" leaves the state
                    // unchanged. An empty string is stored.
                    if (s.length() <= 6) {
                        for (int index = 0; index < s.length(); index++) {
                            if (!Character.isDigit(s.charAt(index))) {
                                return unit;
                            }
                        }
                        state.setValue(s);
                        return unit;
                    }
                    return unit;
                }
            case 14:
                state.setValue((String) o);
                return unit;
            case 15:
                state.setValue((Float) o);
                return unit;
            case 16:
                state.setValue((eb.d_2) o);
                return unit;
            case 17:
                state.setValue((String) o);
                return unit;
            default:
                {
                    ComposableLambdaHolder holder = (ComposableLambdaHolder) o;
                    // Only the holder's id is kept, for example "phone_technician" from
                    // CategoryCatalog.
                    state.setValue(holder.id);
                    return unit;
                }
        }
    }
}

/*
 * Routes a two-argument call over one list by mode. Modes 0, 2 to 5 and any unmatched value read
 * the arguments as a composer and a flag word and hand the list to a content composable. Mode 0
 * uses the seller options composable and the rest use the filter screen composables. Mode 1
 * instead reads them as a CharSequence and a start index and returns a Pair of position and
 * length, or null.
 */
package app.listing.seller_options;

import androidx.compose.runtime.Composer;

import app.filters.FilterMainScreen;

import java.util.Iterator;
import java.util.List;

public final class ListContentLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    /**
     * In mode 1 every element must be a String; in the other modes the list is only passed on.
     */
    public final List items;

    public ListContentLambda(List list, int mode) {
        this.mode = mode;
        this.items = list;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                return SellerOptionsKt.sellerDeliveryListItem(this.items, composer, changed);
            }
            case 1: {
                // Finds the first of the strings occurring at or after the start index; yields (index, length) or null
                CharSequence charSequence = (CharSequence) arg1;
                int index = (Integer) arg2;
                List strings = this.items;
                // An empty list is not special-cased. It takes the multi-string path, where the
                // inner scan finds nothing at every index, so the result is null.
                int size = strings.size();
                kotlin.Pair result = null;
                kotlin.Pair match;
                search: {
                    if (size == 1) {
                        String single = (String) kotlin.collections.CollectionsKt.single(strings);
                        int found = ud.k.X(charSequence, single, index, false, 4);
                        if (found >= 0) {
                            match = new kotlin.Pair(found, single);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0 and written back into index, so both
                        // loops begin there; for example -3 becomes 0.
                        eb.e_2 range = new eb.g_2(index = index < 0 ? 0 : index, charSequence.length(), 1);
                        boolean isString = charSequence instanceof String;
                        int step = range.k;
                        int last = range.j;
                        // A String input is compared with String.regionMatches, which is
                        // case-sensitive; any other CharSequence takes the second loop, which
                        // differs only in its comparison call.
                        if (isString) {
                            // The loop runs only when index lies on the step's side of last;
                            // otherwise match stays null.
                            if (step > 0 && index <= last || step < 0 && last <= index) {
                                while (true) {
                                    // At each index the list is scanned in order, and the first
                                    // string whose whole length matches there wins. With ["ab",
                                    // "a"] on "abc" from 0, "ab" matches first, giving (0, "ab").
                                    // regionMatches returns false when the string runs past the
                                    // text's end.
                                    Iterator iterator = strings.iterator();
                                    Object candidate;
                                    String text;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        text = (String) candidate;
                                    } while (!text.regionMatches(0, (String) charSequence, index, text.length()));
                                    String hit = (String) candidate;
                                    if (hit != null) {
                                        match = new kotlin.Pair(index, hit);
                                        break search;
                                    }
                                    // Equality with last is checked before adding step, so the
                                    // last index is tested once and index never moves past it.
                                    if (index == last) {
                                        break;
                                    }
                                    index += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                Iterator iterator = strings.iterator();
                                Object candidate;
                                String text;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    text = (String) candidate;
                                } while (!ud.k.h0(text, 0, charSequence, index, text.length(), false));
                                String hit = (String) candidate;
                                if (hit != null) {
                                    match = new kotlin.Pair(index, hit);
                                    break search;
                                }
                                if (index == last) {
                                    break;
                                }
                                index += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // The matched string becomes its length, so (0, "ab") is returned as (0, 2).
                if (match != null) {
                    Object first = match.i;
                    Integer length = ((String) match.j).length();
                    result = new kotlin.Pair(first, length);
                }
                return result;
            }
            case 2: {
                // Modes 2 through 5 each pick one filter content composable; any mode outside 0 to
                // 5 uses sizeFilterContent.
                Composer composer2 = (Composer) arg1;
                int changed = (Integer) arg2;
                return FilterMainScreen.customerReviewsFilterContent(this.items, composer2, changed);
            }
            case 3: {
                Composer composer3 = (Composer) arg1;
                int changed = (Integer) arg2;
                return FilterMainScreen.categoryFilterContent(this.items, composer3, changed);
            }
            case 4: {
                Composer composer4 = (Composer) arg1;
                int changed = (Integer) arg2;
                return FilterMainScreen.colorFilterSectionContent(this.items, composer4, changed);
            }
            case 5: {
                Composer composer5 = (Composer) arg1;
                int changed = (Integer) arg2;
                return FilterMainScreen.brandFilterContent(this.items, composer5, changed);
            }
            default: {
                Composer composer6 = (Composer) arg1;
                int changed = (Integer) arg2;
                return FilterMainScreen.sizeFilterContent(this.items, composer6, changed);
            }
        }
    }
}

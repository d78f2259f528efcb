/*
 * Orders pairs of objects through a single compare method; the type fixed at construction picks
 * both the class to cast to and the key to read. Every case except 3 hands two extracted keys to
 * i5.g_2.g and returns its result, while case 3 compares four fields in sequence itself. Several
 * types repeat another's logic exactly: 0 and 17; 2, 18 and 19; and 5, 6 and 16.
 */
package app.home.ui;

import app.chart.ProductPerformance;
import app.checkout.ui.DeliveryOption;

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;
import com.zalrotor.app.order_checkout_tracking.data.SellerCart;
import com.zalrotor.app.selling.data.SellerOrderSummary;
import com.zalrotor.app.subscription.SubscriptionTier;

import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator {
    public final int type;

    public SortComparator(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        // Cases 0, 10, 11, 12, 14, 15, 17 and the default pass b's key first and a's second, the
        // opposite of all the other cases. Keep that order when editing, since swapping it changes
        // how that list is ordered.
        switch (this.type) {
            case 0:
                return i5.g_2.g(((CategoryWithSubcategories) b).getCategory().getDisplayPriority(), ((CategoryWithSubcategories) a).getCategory().getDisplayPriority());
            case 1:
                return i5.g_2.g(((DeliveryOption) a).fee, ((DeliveryOption) b).fee);
            case 2:
                return i5.g_2.g((String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
            case 3:
                androidx.recyclerview.widget.q first = (androidx.recyclerview.widget.q) a;
                androidx.recyclerview.widget.q second = (androidx.recyclerview.widget.q) b;
                int result = 0;
                boolean firstViewMissing = first.d == null;
                boolean secondViewMissing = second.d == null;
                // entries without a view sort last
                if (firstViewMissing != secondViewMissing) {
                    return firstViewMissing ? 1 : -1;
                }
                // Ties on the null test fall through to field a, and the entry whose a is true
                // sorts first. With equal a, the larger b comes first and then the smaller c.
                // Example: b of 5 against 2 gives 2 - 5 = -3, so first goes ahead. With equal b, c
                // of 1 against 4 gives 1 - 4 = -3, and first again goes ahead. Equal b and c leave
                // result at 0.
                boolean firstFlag = first.a;
                if (firstFlag == second.a) {
                    int bDiff = second.b - first.b;
                    if (bDiff != 0) {
                        result = bDiff;
                    } else {
                        int cDiff = first.c - second.c;
                        if (cDiff != 0) {
                            result = cDiff;
                        }
                    }
                    return result;
                }
                return firstFlag ? -1 : 1;
            case 4:
                return i5.g_2.g(((SubscriptionTier) a).getTierRank(), ((SubscriptionTier) b).getTierRank());
            case 5:
                return i5.g_2.g((Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
            case 6:
                return i5.g_2.g((Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
            case 7:
                return i5.g_2.g(((g3.h_2) a).a, ((g3.h_2) b).a);
            case 8:
                return i5.g_2.g(((g3.j_2) a).a, ((g3.j_2) b).a);
            // Cases 9 to 12 all order ProductPerformance: 9 by stock with a first, and 10 to 12 by
            // timesSeen, orders and createdAt with b first.
            case 9:
                return i5.g_2.g(((ProductPerformance) a).stock, ((ProductPerformance) b).stock);
            case 10:
                return i5.g_2.g(((ProductPerformance) b).timesSeen, ((ProductPerformance) a).timesSeen);
            case 11:
                return i5.g_2.g(((ProductPerformance) b).orders, ((ProductPerformance) a).orders);
            case 12:
                return i5.g_2.g(((ProductPerformance) b).createdAt, ((ProductPerformance) a).createdAt);
            // Cases 13 and 15 read the same total amount with opposite argument order, and case 14
            // reads the order date with b first.
            case 13:
                return i5.g_2.g(((SellerOrderSummary) a).getTotalAmount(), ((SellerOrderSummary) b).getTotalAmount());
            case 14:
                return i5.g_2.g(((SellerOrderSummary) b).getOrderDate(), ((SellerOrderSummary) a).getOrderDate());
            case 15:
                return i5.g_2.g(((SellerOrderSummary) b).getTotalAmount(), ((SellerOrderSummary) a).getTotalAmount());
            case 16:
                return i5.g_2.g((Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
            case 17:
                return i5.g_2.g(((CategoryWithSubcategories) b).getCategory().getDisplayPriority(), ((CategoryWithSubcategories) a).getCategory().getDisplayPriority());
            case 18:
                return i5.g_2.g((String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
            case 19:
                return i5.g_2.g((String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
            case 20:
                return i5.g_2.g(((of.m_2) a).a, ((of.m_2) b).a);
            default:
                return i5.g_2.g(((SellerCart) b).getTotalPrice(), ((SellerCart) a).getTotalPrice());
        }
    }
}

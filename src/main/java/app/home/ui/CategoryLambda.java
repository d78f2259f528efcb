/*
 * A two-argument composable callback with two constructors, each fixing kind and packing its
 * parameters into six shared fields. Kind 0 renders a home icon arrangement item for a category,
 * and any other kind renders a text field from the seller options screen. The generic title and
 * primary fields hold different types for each kind, so invoke casts them back according to kind.
 */
package app.home.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.listing.seller_options.SellerOptionsKt;
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;
import kotlin.jvm.functions.Function2;

public final class CategoryLambda implements Function2 {
    public final int kind;
    public CategoryLambda(boolean allPlans, String initialValue, Integer showSku, Context context, CategoryWithSubcategories category, boolean showChevron) {
        this.kind = 0;
        this.allPlans = allPlans;
        this.initialValue = initialValue;
        this.showSku = showSku;
        this.title = context;
        this.primary = category;
        this.showChevron = showChevron;
    }

    /**
     * Here modifier goes into title and contentDescription into primary, and the default branch of
     * invoke reads them back as Function2 and String.
     */
    public CategoryLambda(boolean shouldStartCollapsed, String newValue, Function2 modifier, Integer height, boolean newValue1, String contentDescription) {
        this.kind = 1;
        this.allPlans = shouldStartCollapsed;
        this.initialValue = newValue;
        this.title = modifier;
        this.showSku = height;
        this.showChevron = newValue1;
        this.primary = contentDescription;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                // The first constructor filled title and primary with a Context and a category, so
                // these casts hold only for kind 0.
                Context context = (Context) title;
                CategoryWithSubcategories category = (CategoryWithSubcategories) primary;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;

                return HomeScreenKt.homeIconArrangementItem(allPlans, initialValue, showSku, context, category, showChevron, composer, changed) ;
            }
            default: {
                Function2 content = (Function2) title;
                String text = (String) primary;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;

                return SellerOptionsKt.ModernTextField(allPlans, initialValue, content, showSku, showChevron, text, composer, changed) ;
            }
        }
    }

    public final Object title;
    public final Object primary;
    public final boolean allPlans;
    public final String initialValue;
    public final Integer showSku;
    public final boolean showChevron;
}

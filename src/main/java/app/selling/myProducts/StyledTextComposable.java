/*
 * Pairs a long with a String and exposes them as a two-argument composable lambda, whose mode
 * picks one of seven text renderers across several screens. Each branch passes the long, the
 * String, the composer and the boxed flags Integer straight to its target and returns that call's
 * result.
 */
package app.selling.myProducts;

import androidx.compose.runtime.Composer;

import app.account.theme.Palette;
import app.priberex.ui.NeededDetailComponents;
import listing.helpers.CategorySubcategoryProductTypeSelectionKt;
import productdetail.ProductDetailComposables;

import kotlin.jvm.functions.Function2;

public final class StyledTextComposable implements Function2 {
    /**
     * Passed as the first argument of every target.
     */
    public final long distanceFilter$delegate;
    public final String showSearchBar$delegate;
    public final int switching_field;

    public StyledTextComposable(long j, String str, int i) {
        this.switching_field = i;
        this.distanceFilter$delegate = j;
        this.showSearchBar$delegate = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        String str = this.showSearchBar$delegate;
        long j = this.distanceFilter$delegate;
        Composer composer = (Composer) obj;
        Integer intValue = (Integer) obj2;
        // Modes 0 to 5 map one-to-one to their targets; 6 and any other value go to
        // BudgetRangeContent.
        switch (i) {
            case 0:
                return MyProductsComposables.productListViewCard(j, str, composer, intValue);
            case 1:
                return MyProductsComposables.inventoryBadgeLabel(j, str, composer, intValue);
            case 2:
                return ProductDetailComposables.renderBadgeText(j, str, composer, intValue);
            case 3:
                return CategorySubcategoryProductTypeSelectionKt.renderPlaceholderText(j, str, composer, intValue);
            case 4:
                return NeededDetailComponents.CategoryChip(j, str, composer, intValue);
            case 5:
                return NeededDetailComponents.LocationRow(j, str, composer, intValue);
            default:
                Palette palette = Palette.instance;
                return NeededDetailComponents.BudgetRangeContent(j, str, composer, intValue);
        }
    }

    /**
     * Sets the same fields as the first constructor but takes the String before the long, so
     * callers can use either order.
     */
    public StyledTextComposable(String str,long j,int i) {
        this.switching_field = i;
        this.showSearchBar$delegate = str;
        this.distanceFilter$delegate = j;
    }

    /**
     * Fixes the mode at 6, which invoke routes through its default branch to BudgetRangeContent.
     */
    public StyledTextComposable(long j, String str) {
        this.switching_field = 6;
        Palette palette = Palette.instance;
        this.distanceFilter$delegate = j;
        this.showSearchBar$delegate = str;
    }
}

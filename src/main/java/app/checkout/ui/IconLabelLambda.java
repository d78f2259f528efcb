/*
 * Draws an icon with a label through one of three composables chosen by mode: 0 calls the checkout
 * section header, 1 the search screen section title and any other value the product metric item.
 * Each call ignores the caller's Integer and passes the changedFlags fixed at construction.
 */
package app.checkout.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.search.ui.SearchScreenKt;
import app.selling.myProducts.MyProductsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLabelLambda implements Function2 {
    public final int mode;
    public final ImageVector icon;
    public final int changedFlags;
    public final String label;

    /**
     * This constructor always selects mode 1, the search section title; use the four-argument
     * constructor to choose another mode.
     */
    public IconLabelLambda(int changedFlags, ImageVector imageVector, String label) {
        this.mode = 1;
        this.label = label;
        this.icon = imageVector;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ImageVector imageVector;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int mode = this.mode;
        imageVector = this.icon;
        switch (mode) {
            case 0:
                CheckoutScreenKt.sectionHeader(imageVector, this.label, composer, this.changedFlags);
                break;
            case 1:
                SearchScreenKt.showSectionTitle(imageVector, this.label, composer, this.changedFlags);
                break;
            default:
                MyProductsComposables.metricItem(imageVector, this.label, composer, this.changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the icon and label first and the mode last; for example, mode 0 renders sectionHeader
     * and mode 5 falls through to metricItem.
     */
    public IconLabelLambda(ImageVector imageVector, String label, int changedFlags, int mode) {
        this.mode = mode;
        this.icon = imageVector;
        this.label = label;
        this.changedFlags = changedFlags;
    }
}

/*
 * Adapts three composable content builders to a three-argument lambda that takes a scope or slot,
 * a Composer and an Integer of flags. The what code selects the builder: 0 draws Tetris text icon
 * button content, 1 draws the search gate content, and any other value draws a model-selection
 * search field. The long second value is always passed along, while icon and accentColor are
 * untyped slots that are cast according to what.
 */
package app.ui.lambdas;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.zalrotor.app.listing_screen.selection_screens.ProductModelSelectionViewModel;

import app.search.ui.SearchScreenKt;
import listing_screen.selection_screens.ModelSelectionScreenKt;

public final class RowButtonContent implements kotlin.jvm.functions.Function3 {
    public final Object accentColor;
    public final long second;
    public final int what;
    public final Object icon;

    /**
     * Fixes what at 0 and stores the label text in accentColor.
     */
    public RowButtonContent(ImageVector imageVector, long second, String text) {
        this.what = 0;
        this.icon = imageVector;
        this.second = second;
        this.accentColor = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int what = this.what;
        Object icon = this.icon;
        // p1 must be a RowScope for 0, a ColumnScope for 1 and a kotlin.jvm.functions.Function2 otherwise. A wrong type
        // throws ClassCastException. p3 must be a non-null Integer or unboxing throws
        // NullPointerException.
        switch (what) {
            case 0:
                ImageVector imageVector = (ImageVector) icon;
                return TetrisScreensKt.textIconButtonContent(imageVector, this.second, (String) this.accentColor, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                // For this branch, icon holds a callback and not an image.
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) icon;
                return SearchScreenKt.specializedSearchGateContent(this.second, callback, (String) this.accentColor, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                // Here icon must be the selection view model and accentColor a State.
                return ModelSelectionScreenKt.searchFieldContent(this.second, (ProductModelSelectionViewModel) icon, (State) this.accentColor, (kotlin.jvm.functions.Function2) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }

    /**
     * The caller must match the types of icon and accentColor to what, or the casts in invoke
     * fail.
     */
    public RowButtonContent(Object icon, long second, Object accentColor, int what) {
        this.what = what;
        this.icon = icon;
        this.second = second;
        this.accentColor = accentColor;
    }
}

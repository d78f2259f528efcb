/*
 * A four-argument callback that captures one target object and a selector. It passes the target,
 * with the four invoke arguments cast to the types the chosen case needs, to one of six functions
 * and returns that function's result. Cases 0, 1, 3 and 4 build lazy list, grid or staggered-grid
 * items; case 2 takes a font family, weight, style and synthesis; the default builds an SQLite
 * cursor.
 */
package app.home.ui;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;

import app.account.theme.HomeScreenColors;
import app.community.presentation.CommunityScreenKt;
import app.community.presentation.CommunityThemeColors;

import java.util.Objects;

// Four-argument callback; the selector picks which captured call runs.
public final class MultiDispatcher implements kotlin.jvm.functions.Function4 {
    public final int selector;
    /**
     * Its runtime type must match the selected case: HomeScreenColors, Function3,
     * AndroidParagraphIntrinsics, Brush, CommunityThemeColors, or n3.d_2 for the default.
     */
    public final Object target;

    public MultiDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                // Each composable case forwards p1 as the item scope, p2 as the index, p3 as the
                // Composer and p4 as the flag mask.
                return HomeCarouselKt.loadingPlaceholderItem((HomeScreenColors) target, (LazyItemScope) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            case 1:
                return LazyStaggeredGridIntervalContent.d((kotlin.jvm.functions.Function3) target, (LazyStaggeredGridItemScope) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            case 2:
                return AndroidParagraphIntrinsics.a((AndroidParagraphIntrinsics) target, (FontFamily) p1, (FontWeight) p2, (FontStyle) p3, (FontSynthesis) p4);
            case 3:
                return CommunityScreenKt.videoGridShimmerItem((Brush) target, (LazyGridItemScope) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            case 4:
                return CommunityScreenKt.feedShimmerItem((CommunityThemeColors) target, (LazyItemScope) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            default:
                // Cursor factory: hands the compiled query to the source query, then builds the cursor
                n3.d_2 sourceQuery = (n3.d_2) target;
                // p1 is never read in this branch; the cursor is built from the driver, edit table
                // and query alone.
                SQLiteCursorDriver driver = (SQLiteCursorDriver) p2;
                String editTable = (String) p3;
                SQLiteQuery query = (SQLiteQuery) p4;
                // Objects.requireNonNull makes a null query fail here with NullPointerException,
                // before j is called or any cursor exists.
                sourceQuery.j(new o3.h_2(Objects.requireNonNull(query)));
                return new SQLiteCursor(driver, editTable, query);
        }
    }
}

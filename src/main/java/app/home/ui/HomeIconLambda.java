/*
 * A two-argument composable callback that captures a category, its click handler, an index, a
 * counts flag and two changed-flag words, and draws HomeScreenKt.HomeIconArrangement again with
 * them for the composer it is handed.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeIconLambda implements Function2 {
    public HomeIconLambda(CategoryWithSubcategories category, Function0 onCategoryClick, int index, boolean showCounts,
                   int changed, int changed1) {
        this.category = category;
        this.onCategoryClick = onCategoryClick;
        this.index = index;
        this.showCounts = showCounts;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument, the caller's changed value, is never read; the flags come only from
        // the captured fields.
        Composer currentComposer = (Composer)composer;
        CategoryWithSubcategories category = this.category;
        Function0 onCategoryClick = this.onCategoryClick;
        int index = this.index;
        boolean showCounts = this.showCounts;
        // The low bit is ORed into the stored changed flags before updateChangedFlags rewrites
        // them, while changed1 is passed on unaltered.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeScreenKt.HomeIconArrangement(category,onCategoryClick,index,showCounts,currentComposer,updatedChanged,this.changed1);
        return Unit.INSTANCE;
    }


    public final CategoryWithSubcategories category;
    public final Function0 onCategoryClick;
    public final int index;
    public final boolean showCounts;
    public final int changed;
    public final int changed1;
}

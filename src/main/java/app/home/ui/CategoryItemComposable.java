/*
 * Adapts one category grid entry into a three-argument composable lambda. The category, its
 * colours and the click callback are captured at construction, and invoke adds the grid item
 * scope, the Composer and the changed-flags int supplied by the caller. The type number picks
 * which of two home-screen composables draws the entry.
 */
package app.home.ui;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import app.account.theme.HomeScreenColors;

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;

public final class CategoryItemComposable implements kotlin.jvm.functions.Function3 {
    public final CategoryWithSubcategories $category;
    public final HomeScreenColors $colors;
    public final kotlin.jvm.functions.Function0 $onItemClick;
    public final int type;

    public CategoryItemComposable(CategoryWithSubcategories categoryWithSubcategories, HomeScreenColors homeScreenColors, kotlin.jvm.functions.Function0 onItemClick, int type) {
        this.type = type;
        this.$category = categoryWithSubcategories;
        this.$colors = homeScreenColors;
        this.$onItemClick = onItemClick;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object p2, Object p3) {
        // Type 0 draws the subcategory preview pane, and every other value, not only 1, falls to
        // the category grid card. Both receive the captured values first and the cast call
        // arguments after them, so any argument that is not a LazyGridItemScope, Composer or
        // Number throws ClassCastException.
        switch (this.type) {
            case 0:
                return HomeScreenKt.subcategoryPreviewPane(this.$category, this.$colors, this.$onItemClick, (LazyGridItemScope) obj, (Composer) p2, ((Number) p3).intValue());
            default:
                return HomeScreenKt.categoryGridCard(this.$category, this.$colors, this.$onItemClick, (LazyGridItemScope) obj, (Composer) p2, ((Number) p3).intValue());
        }
    }
}

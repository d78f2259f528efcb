package app.category.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.Map;

import app.account.theme.AccountModuleColors;

/**
 * Lazy-list item body for the filter drawer. Index 0 renders the map's items and any other index
 * renders the map section, both with the same filter map, change callback and colors.
 */
public final class LazyItemContent implements kotlin.jvm.functions.Function3 {
    public final int index;
    /**
     * Raw map of current filters, passed on as it is; this class neither reads nor copies it.
     */
    public final Map filters;
    public final kotlin.jvm.functions.Function2 onFilterChange;
    public final AccountModuleColors colors;

    @Override
    public final Object invoke(Object lazyItemScope, Object composer, Object intVal) {
        // Either index needs a LazyItemScope here, unlike the grid item classes, which change the
        // expected scope type with the index.
        LazyItemScope lazyItemScope2 = (LazyItemScope) lazyItemScope;
        Composer composer2 = (Composer) composer;
        int i = (Integer) intVal;
        if (this.index == 0) {
            return CategoryScreenKt.filterDrawerMapItems(this.filters, this.onFilterChange, this.colors, lazyItemScope2, composer2, i);
        }
        return CategoryScreenKt.filterDrawerMapSection(this.filters, this.onFilterChange, this.colors, lazyItemScope2, composer2, i);
    }

    public LazyItemContent(Map map, kotlin.jvm.functions.Function2 onFilterChange, AccountModuleColors accountModuleColors, int index) {
        this.index = index;
        this.filters = map;
        this.onFilterChange = onFilterChange;
        this.colors = accountModuleColors;
    }
}

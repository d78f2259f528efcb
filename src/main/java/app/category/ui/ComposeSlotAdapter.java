/*
 * Composable slot that renders either the compact filters action (index 0) or the category
 * separator (any other index), passing the same content lambda and colors to both.
 */
package app.category.ui;

import androidx.compose.runtime.Composer;

import app.account.theme.AccountModuleColors;

public final class ComposeSlotAdapter implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final kotlin.jvm.functions.Function2 content;
    public final AccountModuleColors colors;

    @Override
    public final Object invoke(Object composer, Object intVal) {
        Composer composer2 = (Composer) composer;
        int i = (Integer) intVal;
        // The index is final, so one adapter always renders the same branch; switching branches
        // needs a new adapter.
        if (this.index == 0) {
            return CategoryScreenKt.compactFiltersAction(this.content, this.colors, composer2, i);
        }
        return CategoryScreenKt.categorySeparator(this.content, this.colors, composer2, i);
    }

    public ComposeSlotAdapter(kotlin.jvm.functions.Function2 content, AccountModuleColors colors, int index) {
        this.index = index;
        this.content = content;
        this.colors = colors;
    }
}

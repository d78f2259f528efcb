/*
 * Replays the subcategory preview pane whenever Compose calls it. It captures every argument of
 * HomeScreenKt.subcategoryPreviewPane together with the two flag words, and each invoke repeats
 * that call with the composer it receives.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CategorySectionComposable implements Function2 {
    public final CategoryWithSubcategories category;
    public final int defaultFlags;
    public final boolean expanded;
    public final int changed;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final String title;
    public final float weight;

    /**
     * The arguments come in the same order the pane call in invoke uses, so each field maps one to
     * one onto a pane parameter.
     */
    public CategorySectionComposable(CategoryWithSubcategories category, boolean expanded, Function0 onDismiss, Function0 onConfirm, String title, Function0 onRetry, float weight, Function1 onSelect, int changed, int defaultFlags) {
        this.category = category;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.title = title;
        this.onRetry = onRetry;
        this.weight = weight;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The integer passed to invoke is only null-checked through getClass, which throws
        // NullPointerException on null, and is then ignored. The saved changed and defaultFlags
        // words are forwarded instead.
        int changed = this.changed;
        int defaultFlags = this.defaultFlags;
        HomeScreenKt.subcategoryPreviewPane(this.category, this.expanded, this.onDismiss, this.onConfirm, this.title, this.onRetry, this.weight, this.onSelect, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Reruns the category screen top bar composable with arguments captured when this object was
 * created. When invoked with a Composer as its first argument, it forwards every captured value
 * unchanged to CategoryTopBarKt.CategoryScreenTopBar along with recomputed change flags, then
 * returns Unit. The second argument is ignored.
 */
package app.ui.categories;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.databaseRepositories.CategoryViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.List;

public final class CategoryTopBarContent implements Function2 {
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Function1 onNavigate;
    public final Function0 onBack;
    public final CategoryViewModel viewModel;
    public final int count;
    public final Function0 onSearch;
    public final String title;
    public final String subtitle;
    public final int level;
    public final List categories;
    public final Function1 onCategorySelected;
    public final Long selectedCategoryId;
    public final Function1 onSubcategorySelected;
    /**
     * First of two words of change flags captured from the original call, kept apart from changed1
     * because the composable takes two trailing flag parameters.
     */
    public final int changed;
    public final int changed1;

    public CategoryTopBarContent(TopAppBarScrollBehavior scrollBehavior, Function1 onNavigate, Function0 onBack, CategoryViewModel viewModel, int count, Function0 onSearch, String title, String subtitle, int level, List categories, Function1 onCategorySelected, Long selectedCategoryId, Function1 onSubcategorySelected, int changed, int changed1) {
        this.scrollBehavior = scrollBehavior;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.count = count;
        this.onSearch = onSearch;
        this.title = title;
        this.subtitle = subtitle;
        this.level = level;
        this.categories = categories;
        this.onCategorySelected = onCategorySelected;
        this.selectedCategoryId = selectedCategoryId;
        this.onSubcategorySelected = onSubcategorySelected;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Only the first flag word gets its lowest bit set before updateChangedFlags, while
        // changed1 goes through updateChangedFlags as it is. The two results fill the composable's
        // two flag parameters in the same order.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Argument order must match CategoryScreenTopBar's parameter list exactly. Several
        // neighbours share a type (three Function1, two Function0, two String and two int values),
        // so a swap would still compile.
        CategoryTopBarKt.CategoryScreenTopBar(this.scrollBehavior, this.onNavigate, this.onBack, this.viewModel, this.count, this.onSearch, this.title, this.subtitle, this.level, this.categories, this.onCategorySelected, this.selectedCategoryId, this.onSubcategorySelected, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}

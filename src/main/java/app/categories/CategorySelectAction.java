/*
 * Click handler for a drawer category entry. When invoked, it reads the current active role and
 * selected category id from their states, and pushes them with the stored flag into the view
 * model's preview context. It then sets the preview category. Both state values are read at click
 * time rather than at construction, so later state changes are seen.
 */
package app.categories;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;
import com.zalrotor.app.home.home.ZalrotorViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CategorySelectAction implements Function0 {
    public final ZalrotorViewModel viewModel;
    public final boolean flag;
    public final boolean isUniverse;
    public final CategoryWithSubcategories category;
    public final MutableState activeRole$delegate;
    public final MutableState selectedCategoryId$delegate;

    public CategorySelectAction(ZalrotorViewModel zalrotorViewModel, boolean flag, boolean isUniverse, CategoryWithSubcategories categoryWithSubcategories, MutableState activeRole, MutableState selectedCategoryId) {
        this.viewModel = zalrotorViewModel;
        this.flag = flag;
        this.isUniverse = isUniverse;
        this.category = categoryWithSubcategories;
        this.activeRole$delegate = activeRole;
        this.selectedCategoryId$delegate = selectedCategoryId;
    }

    @Override
    public final Object invoke() {
        boolean catIsUniverse = this.isUniverse;
        CategoryWithSubcategories categoryWithSubcategories = this.category;
        // The casts assume the states hold a String and a Long. The Long may be null, because
        // SetDrawerRoleAction stores null there.
        String activeRole = (String) this.activeRole$delegate.getValue();
        Long selectedCategoryId = (Long) this.selectedCategoryId$delegate.getValue();
        boolean flag = this.flag;
        ZalrotorViewModel zalrotorViewModel = this.viewModel;
        // The context is set first and the category second.
        zalrotorViewModel.setDrawerPreviewContext(activeRole, selectedCategoryId, flag);
        // A universe entry clears the preview category
        Long categoryId = catIsUniverse ? null : Long.valueOf(categoryWithSubcategories.getCategory().getId());
        // The category object is dereferenced only when the entry is not a universe. For example,
        // a category id of 7 is sent as 7L.
        zalrotorViewModel.setDrawerPreviewCategory(categoryId);
        return Unit.INSTANCE;
    }
}

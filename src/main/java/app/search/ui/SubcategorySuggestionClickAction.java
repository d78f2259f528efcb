/*
 * Click handler that builds a CategoryScreen route from a subcategory suggestion and passes it to
 * onSelect.
 */
package app.search.ui;

import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.search.SubcategorySuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubcategorySuggestionClickAction implements Function0 {
    public final Function1 $onSelect;
    public final SubcategorySuggestion $suggestion;

    public SubcategorySuggestionClickAction(Function1 onSelect, SubcategorySuggestion subcategorySuggestion) {
        this.$onSelect = onSelect;
        this.$suggestion = subcategorySuggestion;
    }

    @Override
    public final Object invoke() {
        // Both the parent category id (second argument) and the subcategory id (fourth) are set,
        // and the parent category's name fills the fifth; the category action leaves the fourth
        // null.
        this.$onSelect.invoke(new ZalrotorRoute.CategoryScreen("public", Long.valueOf(this.$suggestion.getParentCategoryId()), null, Long.valueOf(this.$suggestion.getSubcategoryId()), this.$suggestion.getParentCategoryName(), null));
        return Unit.INSTANCE;
    }
}

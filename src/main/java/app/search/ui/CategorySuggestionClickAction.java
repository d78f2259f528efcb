/*
 * Click handler that builds a CategoryScreen route from a category suggestion and passes it to
 * onSelect.
 */
package app.search.ui;

import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.search.CategorySuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategorySuggestionClickAction implements Function0 {
    public final Function1 $onSelect;
    public final CategorySuggestion $suggestion;

    public CategorySuggestionClickAction(Function1 onSelect, CategorySuggestion categorySuggestion) {
        this.$onSelect = onSelect;
        this.$suggestion = categorySuggestion;
    }

    @Override
    public final Object invoke() {
        // Arguments are "public", the suggestion id boxed as Long, null, null, the suggestion
        // name, null; the subcategory action fills the fourth slot instead.
        this.$onSelect.invoke(new ZalrotorRoute.CategoryScreen("public", Long.valueOf(this.$suggestion.getId()), null, null, this.$suggestion.getName(), null));
        return Unit.INSTANCE;
    }
}

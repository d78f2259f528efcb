/*
 * Builds a search route from a captured query, passes it to the navigate callback and returns
 * Unit. Kind 1 searches the whole universe. Any other kind searches inside the view model's
 * current category, narrowed by the specialization held in the state when there is one.
 */
package app.ui.categories;

import androidx.compose.runtime.State;

import com.zalrotor.app.databaseRepositories.CategoryViewModel;
import com.zalrotor.app.databaseRepositories.Specialization;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CategorySearchNavigation implements Function0 {
    public final int kind;
    public final Function1 navigate;
    public final String query;
    public final CategoryViewModel viewModel;
    public final State specialization;

    public CategorySearchNavigation(int kind, Function1 navigate, String query, CategoryViewModel viewModel, State specialization) {
        this.kind = kind;
        this.navigate = navigate;
        this.query = query;
        this.viewModel = viewModel;
        this.specialization = specialization;
    }

    @Override
    public final Object invoke() {
        Function1 navigate = this.navigate;
        String query = this.query;
        switch (this.kind) {
            case 1:
                navigate.invoke(new ZalrotorRoute.SearchInUniverseRoute(query, null));
                break;
            default:
                // A null category id becomes 0L and a null specialization becomes a null id. For
                // example, no category and a specialization with id 7 give
                // SearchInCategoryRoute(query, 0, 7, null).
                Long categoryId = this.viewModel.getCategoryId();
                Specialization value = (Specialization) this.specialization.getValue();
                navigate.invoke(new ZalrotorRoute.SearchInCategoryRoute(query, categoryId != null ? categoryId.longValue() : 0L, value != null ? Long.valueOf(value.getId()) : null, null));
                break;
        }
        return Unit.INSTANCE;
    }
}

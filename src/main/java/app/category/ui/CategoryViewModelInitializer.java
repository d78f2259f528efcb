/*
 * Coroutine body that logs the navigation route and then hands the route's arguments to
 * CategoryViewModel.initialize. create builds a fresh copy holding the same route and view model.
 * invoke runs that copy straight through, and since invokeSuspend never suspends, initialization
 * has finished before invoke returns.
 */
package app.category.ui;

import android.util.Log;

import com.zalrotor.app.databaseRepositories.CategoryViewModel;
import com.zalrotor.app.navigation.ZalrotorRoute;

public final class CategoryViewModelInitializer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final CategoryViewModel viewModel;
    public final ZalrotorRoute.CategoryScreen route;

    public CategoryViewModelInitializer(ZalrotorRoute.CategoryScreen route, CategoryViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.route = route;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CategoryViewModelInitializer(this.route, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance for each run keeps the coroutine's state apart from this template object.
        CategoryViewModelInitializer initializer = (CategoryViewModelInitializer) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Log.d("CategoryScreen", "Initializing CategoryViewModel with route: " + this.route);
        CategoryViewModel categoryViewModel = this.viewModel;
        ZalrotorRoute.CategoryScreen categoryScreen = this.route;
        String universeKey = categoryScreen.getUniverseKey();
        Long categoryId = categoryScreen.getCategoryId();
        Long specializationId = categoryScreen.getSpecializationId();
        Long initialSubcategoryId = categoryScreen.getInitialSubcategoryId();
        String categoryName = categoryScreen.getCategoryName();
        // Arguments go by position: universe key, category id, specialization id, initial
        // subcategory id, name, then search query. The three Long ids are nullable boxed values
        // and are passed as they are, with no defaulting here.
        categoryViewModel.initialize(universeKey, categoryId, specializationId, initialSubcategoryId, categoryName, categoryScreen.getInitialSearchQuery());
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Re-invokes CreatePostRoute with values captured at construction: the back and submit callbacks,
 * pre-filled post fields, the view model, the accounts UI state and three change masks. Its invoke
 * discards the change value it receives and forwards the captured values in order.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.community.presentation.CreatePostViewModel;

import app.accounts.ui.AccountsUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreatePostLambda implements Function2 {
    public final Function0 onBack;
    public final String title;
    public final String subtitle;
    public final String body;
    public final String category;
    /**
     * The budget and both price bounds are boxed, so each can be null. They are forwarded as is,
     * with no range check and no check that minPrice is at most maxPrice.
     */
    public final Double budget;
    public final Long minPrice;
    public final Long maxPrice;
    public final String location;
    public final CreatePostViewModel viewModel;
    public final AccountsUiState uiState;
    public final Function1 onSubmit;
    public final int changed;
    public final int changed1;
    public final int changed2;

    public CreatePostLambda(
        Function0 onBack,
        String title,
        String subtitle,
        String body,
        String category,
        Double budget,
        Long minPrice,
        Long maxPrice,
        String location,
        CreatePostViewModel viewModel,
        AccountsUiState uiState,
        Function1 onSubmit,
        int changed,
        int changed1,
        int changed2
    ) {
        this.onBack = onBack;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.category = category;
        this.budget = budget;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.location = location;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.onSubmit = onSubmit;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // The first mask gets 1 ORed in before updateChangedFlags, the second is normalised
        // unchanged, and the third goes to CreatePostRoute raw. The order of these three after the
        // composer must match that function.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        CreatePostScreenKt.CreatePostRoute(onBack, title, subtitle, body, category, budget, minPrice, maxPrice, location, viewModel, uiState, onSubmit, composer2, updateChangedFlags, updateChangedFlags2, this.changed2);
        return kotlin.Unit.INSTANCE;
    }
}

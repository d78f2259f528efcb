package app.category.ui;

import androidx.compose.foundation.pager.PagerState;

import com.zalrotor.app.databaseRepositories.CategoryViewModel;

/**
 * Pushes the pager's current page into the view model each time this block runs.
 */
public final class PagerPageSync extends oa.i_2 implements ya.p_2 {

    public final CategoryViewModel viewModel;
    public final PagerState pagerState;

    public PagerPageSync(CategoryViewModel viewModel, PagerState pagerState, ma.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ha.a_2.f(result);
        // The page is read when the block runs, not when the block is created. This reports the
        // page current at that moment.
        this.viewModel.updatePagerPage(this.pagerState.getCurrentPage());
        return ha.z.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PagerPageSync sync = (PagerPageSync) create((de.b0_2) scope, (ma.c_2) continuation);
        ha.z unit = ha.z.a;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ma.c_2 create(Object value, ma.c_2 continuation) {
        return new PagerPageSync(this.viewModel, this.pagerState, continuation);
    }
}

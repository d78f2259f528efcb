/*
 * Coroutine block that asks the view model for category videos. create copies the captured filter
 * values and the shared loading state into a fresh instance. invoke runs that instance's
 * invokeSuspend at once. The body reads the loading flag before sending the request. The filters
 * are passed through unchanged, except the list, of which only the first element is sent.
 */
package app.community.videos;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.community.presentation.CommunityViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Requests the category video context once, when a non-blank category id or a
 * minimum price is given; the loading flag keeps it from running twice.
 */
public final class CategoryVideosLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String categoryId;
    public final Long minPrice;
    public final CommunityViewModel viewModel;
    public final List list;
    public final String query;
    public final Long maxPrice;
    public final String sellerId;
    public final String region;
    public final boolean isPremium;
    public final String sortKey;
    /**
     * Shared with the caller; this class only ever sets it to true, so once one request starts,
     * later runs skip the call until other code clears the flag.
     */
    public final MutableState loading;

    /**
     * The continuation goes to SuspendLambda with arity 2, matching the scope and continuation
     * that invoke receives.
     */
    public CategoryVideosLoader(String str, Long l, CommunityViewModel communityViewModel, List list, String str2, Long l2, String str3, String str4, boolean z, String str5, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.categoryId = str;
        this.minPrice = l;
        this.viewModel = communityViewModel;
        this.list = list;
        this.query = str2;
        this.maxPrice = l2;
        this.sellerId = str3;
        this.region = str4;
        this.isPremium = z;
        this.sortKey = str5;
        this.loading = mutableState;
    }

    /**
     * Builds a new instance with the same captured values bound to the given completion, so each
     * run gets its own coroutine state.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CategoryVideosLoader(this.categoryId, this.minPrice, this.viewModel, this.list, this.query, this.maxPrice, this.sellerId, this.region, this.isPremium, this.sortKey, this.loading, completion);
    }

    /**
     * The body has no suspension point, so invokeSuspend finishes before this returns, and Unit is
     * returned whatever it did.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CategoryVideosLoader loader = (CategoryVideosLoader) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failed result rather than a value.
        ResultKt.throwOnFailure(result);
        String str = this.categoryId;
        // Example: categoryId "  " with minPrice null does nothing; categoryId null with minPrice
        // 500 goes on to the request.
        if ((str != null && !StringsKt.isBlank(str)) || this.minPrice != null) {
            BitmapLruCache memoryCache = CommunityVideosScreenKt.memoryCache;
            MutableState loading = this.loading;
            // Check-then-set on the shared flag, so a second launch that sees true makes no
            // duplicate request.
            if (!(Boolean) loading.getValue()) {
                loading.setValue(Boolean.TRUE);
                // firstOrNull sends null for an empty list; otherwise the first element is cast to
                // String.
                this.viewModel.loadCategoryVideoContext(this.categoryId, (String) CollectionsKt.firstOrNull(this.list), this.minPrice, this.query, this.maxPrice, this.sellerId, this.region, this.isPremium, this.sortKey);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds three coroutine bodies chosen by mode, with four untyped slots whose meaning changes per
 * mode. Mode 0 snapshots five string states into CheckoutScreenKt.savedFormState. Modes 1 and 2
 * ask a CommunityViewModel for a first video load when no query is entered and nothing is loaded
 * yet, guarded by a Boolean loading state. invoke creates a copy through create, which recasts the
 * slots for the mode, and runs invokeSuspend at once; no branch suspends.
 */
package app.checkout.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.community.presentation.CommunityScreenState;
import app.community.videos.BitmapLruCache;
import app.community.videos.CommunityVideosScreenKt;

import com.zalrotor.app.community.presentation.CommunityViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class LoadVideosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    /**
     * Slot contents by mode: query is a String state in mode 0 and a nullable String in modes 1
     * and 2. ids is a String state, a Long or a List. list is a String state, a List or the view
     * model. viewModel is a String state, the view model or a State of CommunityScreenState.
     */
    public final Object query;
    public final Object ids;
    public final Object list;
    public final Object viewModel;
    /**
     * In mode 0 this is the first of the five String states; in modes 1 and 2 it is the Boolean
     * flag that blocks a new loadVideos call while it is true.
     */
    public final MutableState loading;

    /**
     * Always builds mode 0, the form snapshot.
     */
    public LoadVideosCoroutine(MutableState loading, MutableState query, MutableState ids, MutableState list, MutableState viewModel, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.loading = loading;
        this.query = query;
        this.ids = ids;
        this.list = list;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                MutableState query = (MutableState) this.query;
                MutableState ids = (MutableState) this.ids;
                MutableState list = (MutableState) this.list;
                MutableState viewModel = (MutableState) this.viewModel;
                return new LoadVideosCoroutine(this.loading, query, ids, list, viewModel, continuation);
            case 1:
                // These casts restate the slot types for mode 1 and throw ClassCastException if
                // the instance was built with values of other types.
                return new LoadVideosCoroutine((String) this.query, (Long) this.ids, (List) this.list, (CommunityViewModel) this.viewModel, this.loading, continuation, 1);
            default:
                return new LoadVideosCoroutine((String) this.query, (List) this.ids, (CommunityViewModel) this.list, (State) this.viewModel, this.loading, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                LoadVideosCoroutine loadVideosCoroutine0 = (LoadVideosCoroutine) this.create((CoroutineScope)((CoroutineScope)obj), (Continuation)((Continuation)obj2));
                Unit unit0 = Unit.INSTANCE;
                loadVideosCoroutine0.invokeSuspend(unit0);
                return unit0;
            }
            case 1: {
                LoadVideosCoroutine loadVideosCoroutine = (LoadVideosCoroutine) this.create((CoroutineScope)((CoroutineScope)obj), (Continuation)((Continuation)obj2));
                Unit unit = Unit.INSTANCE;
                loadVideosCoroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoadVideosCoroutine loadVideosCoroutine2 = (LoadVideosCoroutine) this.create((CoroutineScope)((CoroutineScope)obj), (Continuation)((Continuation)obj2));
                Unit unit2 = Unit.INSTANCE;
                loadVideosCoroutine2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BitmapLruCache memoryCache4;
        BitmapLruCache memoryCache3;
        switch (this.mode) {
            case 0: {
                ResultKt.throwOnFailure(result);
                CheckoutFormState previousFormState = CheckoutScreenKt.savedFormState;
                // Reads the five states in constructor order, with loading's value first; for
                // example, states holding a, b, c, d and e give CheckoutFormState(a, b, c, d, e),
                // which replaces the previous snapshot.
                CheckoutScreenKt.savedFormState = new CheckoutFormState(((String) this.loading.getValue()), (String)((MutableState) this.query).getValue(), (String)((MutableState) this.ids).getValue(), (String)((MutableState) this.list).getValue(), (String)((MutableState) this.viewModel).getValue());
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                String s = (String) this.query;
                // A null or whitespace-only query such as "  " lets the load go ahead; any other
                // text returns without loading.
                if (Boolean.valueOf(s == null || StringsKt.isBlank(s)).booleanValue()) {
                    Long l = (Long) this.ids;
                    // A non-null Long in ids stops the load, and so does a non-empty list on the
                    // next check.
                    if (l != null) {
                        return Unit.INSTANCE;
                    }
                    if (!Boolean.valueOf(((List) this.list).isEmpty()).booleanValue()) {
                        return Unit.INSTANCE;
                    }
                    memoryCache4 = CommunityVideosScreenKt.memoryCache;
                    // The flag is set before loadVideos is called, so a later run sees true and
                    // skips; nothing here resets it to false.
                    if (!(((Boolean) this.loading.getValue()).booleanValue())) {
                        this.loading.setValue(Boolean.TRUE);
                        ((CommunityViewModel) this.viewModel).loadVideos(true);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                String s2 = (String) this.query;
                if (!Boolean.valueOf(s2 == null || StringsKt.isBlank(s2)).booleanValue()) {
                    return Unit.INSTANCE;
                }
                // Mode 2 needs a non-empty ids list, the reverse of mode 1's empty-list rule.
                if ((((List) this.ids).isEmpty())) {
                    return Unit.INSTANCE;
                }
                memoryCache3 = CommunityVideosScreenKt.memoryCache;
                // Loads only when the screen state's videos collection is empty; for example, a
                // blank query, three ids and no videos yet trigger one loadVideos(true).
                if (!((Boolean) ((CommunityScreenState) ((State) this.viewModel).getValue()).videos.isEmpty()).booleanValue()) {
                    return Unit.INSTANCE;
                }
                // As in mode 1, the flag is set before the call, but here the view model comes
                // from the list slot.
                if (!(((Boolean) this.loading.getValue()).booleanValue())) {
                    this.loading.setValue(Boolean.TRUE);
                    ((CommunityViewModel) this.list).loadVideos(true);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for modes 1 and 2; the slot values must have the types the mode expects, because they
     * are cast only when the coroutine runs.
     */
    public LoadVideosCoroutine(String query, Object ids, Object list, Object viewModel, MutableState loading, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.query = query;
        this.ids = ids;
        this.list = list;
        this.viewModel = viewModel;
        this.loading = loading;
    }
}

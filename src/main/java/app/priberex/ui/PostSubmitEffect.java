/*
 * Coroutine effect with two uses, chosen by kind, that share four loosely typed slots. Kind 0 runs
 * after a post submit: if the AddNeededPostState in filtersState reports success, it shows a
 * toast, consumes the success event and invokes the callback. Kind 1 preselects a category. If a
 * category id is given and the boolean state is still false, it scans the main categories in
 * NeededScreenState. On the first id match it selects that category and sets the state to true.
 * create rebuilds an instance with the slots cast for its kind, invoke runs a fresh copy, and
 * neither branch suspends.
 */
package app.priberex.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;

import com.zalrotor.app.database.data_classes.MainCategory;
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PostSubmitEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Holds a Context for kind 0 and a nullable Long category id for kind 1.
     */
    public final Object contextOrCategoryId;
    public final ViewModel viewModel;
    /**
     * Holds a Function0 callback for kind 0 and a MutableState holding a Boolean for kind 1.
     */
    public final Object callbackOrState;
    /**
     * Must hold an AddNeededPostState for kind 0 and a NeededScreenState for kind 1. A mismatch
     * throws ClassCastException when invokeSuspend reads it.
     */
    public final State filtersState;

    public PostSubmitEffect(Object contextOrCategoryId, ViewModel viewModel, Object callbackOrState, State filtersState, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.contextOrCategoryId = contextOrCategoryId;
        this.viewModel = viewModel;
        this.callbackOrState = callbackOrState;
        this.filtersState = filtersState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Because the casts happen here, a slot of the wrong type fails when the coroutine is
        // started, not at construction.
        switch (kind) {
            case 0: {
                return new PostSubmitEffect(
                        (Context) contextOrCategoryId,
                        (AddNeededPostViewModel) viewModel,
                        (Function0) callbackOrState,
                        filtersState,
                        completion,
                        0
                );
            }
            default: {
                return new PostSubmitEffect(
                        (Long) contextOrCategoryId,
                        (NeededViewModel) viewModel,
                        (MutableState) callbackOrState,
                        filtersState,
                        completion,
                        1
                );
            }
        }
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        switch (kind) {
            case 0: {
                ((PostSubmitEffect) create((CoroutineScope) a1, (Continuation) a2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ((PostSubmitEffect) create((CoroutineScope) a1, (Continuation) a2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Reads the current state once. If postSuccess is false, the run ends with no
                // toast and no callback.
                boolean posted = ((AddNeededPostState) filtersState.getValue()).getPostSuccess();
                if (posted) {
                    // The success event is consumed before the callback runs.
                    Toast.makeText((Context) contextOrCategoryId, "Request posted successfully!", Toast.LENGTH_SHORT).show();
                    ((AddNeededPostViewModel) viewModel).consumeSuccessEvent();
                    ((Function0) callbackOrState).invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Cast before throwOnFailure, so a wrong slot type throws ClassCastException even
                // when the result is a failure.
                MutableState visible = (MutableState) callbackOrState;
                ResultKt.throwOnFailure(result);
                Long id = (Long) contextOrCategoryId;
                // A null id ends the run without reading the state or the category list.
                if (id != null) {
                    long cid = id.longValue();
                    boolean done = ((Boolean) visible.getValue()).booleanValue();
                    // A true value means a category was already chosen, so every later run stops
                    // here. This check is what limits selection to a single time.
                    if (!done) {
                        // Select the category only once, and only if it exists in the loaded list.
                        List cats = ((NeededScreenState) filtersState.getValue()).getMainCategories();
                        // An empty list skips the scan, and the state stays false.
                        if (cats == null || !cats.isEmpty()) {
                            Iterator iter = cats.iterator();
                            while (true) {
                                if (!iter.hasNext()) break;
                                MainCategory cat = (MainCategory) iter.next();
                                // Stops at the first match. For example, with id 7 and categories
                                // with ids 3, 7, 7, the second entry is selected, the loop breaks,
                                // and onCategorySelected is called once.
                                if (cat.getId() == cid) {
                                    ((NeededViewModel) viewModel).onCategorySelected(new Long(cid));
                                    // Written after the selection, so it blocks later runs through
                                    // the check on the state above.
                                    visible.setValue(Boolean.TRUE);
                                    break;
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

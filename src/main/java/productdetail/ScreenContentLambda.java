/*
 * Carries the captured state for one of three screen bodies. When a scaffold calls it with
 * padding, a composer and change flags, it forwards everything to the matching content function.
 * Each constructor fixes classId and packs its arguments into a shared set of loosely typed
 * fields, so the same field holds different things on each screen. invoke casts those fields back
 * according to the classId set at construction; a field read as a different type than the
 * constructor stored fails with ClassCastException.
 */
package productdetail;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import app.accounts.ui.AccountKt;
import app.accounts.ui.UserContext;

import com.zalrotor.app.authentication.WorkspaceStatus;
import com.zalrotor.app.authentication.model.ZalrotorUser;
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel;
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductBasicDto;
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel;

import identityState.ActivityResultLauncherHolder;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.priberex.ui.AddNeededPostScreenKt;

import app.account.theme.NeededColors;

/**
 * Scaffold content lambda shared by the item detail, account and add-needed-post screens;
 * {@code classId} selects which screen content is rendered.
 */
public final class ScreenContentLambda implements Function3 {
    /**
     * The three constructors set this to 0, 1 or 2, and it is final, so invoke's default branch is
     * reached only for the add-needed-post case.
     */
    public final int classId;
    /**
     * The Object fields below are reused slots: for example, model holds the view model for
     * classId 0, the user for 1 and the color set for 2.
     */
    public final Object model;
    public final State state;
    public final Object status;
    public final Object owner;
    public final Object holder;
    public final Object context;
    public final boolean flag;
    /**
     * stateValue and counter are the only MutableState-typed slots; classId 0 stores its
     * MutableIntState in counter.
     */
    public final MutableState stateValue;
    public final Object action;
    public final Object callback;
    public final Object extra;
    public final MutableState counter;

    /**
     * For classId 0, the item id goes into status, the navigator into owner, the coroutine scope
     * into holder and the ProductBasicDto into extra.
     */
    public ScreenContentLambda(ViewItemViewModel viewItemViewModel, String itemId, State state, boolean flag, ThreePaneScaffoldNavigator threePaneScaffoldNavigator, kotlinx.coroutines.CoroutineScope coroutineScope, Function0 action, Context context, Function1 callback, ProductBasicDto productBasicDto, MutableIntState mutableIntState, MutableState mutableState) {
        this.classId = 0;
        this.model = viewItemViewModel;
        this.status = itemId;
        this.state = state;
        this.flag = flag;
        this.owner = threePaneScaffoldNavigator;
        this.holder = coroutineScope;
        this.action = action;
        this.context = context;
        this.callback = callback;
        this.extra = productBasicDto;
        this.counter = mutableIntState;
        this.stateValue = mutableState;
    }

    /**
     * For classId 1, the second State goes into holder, the list into owner, the UserContext into
     * context and the Function2 into extra; the first MutableState becomes stateValue.
     */
    public ScreenContentLambda(MutableState mutableState, MutableState counter, State state, State otherState, WorkspaceStatus workspaceStatus, ZalrotorUser zalrotorUser, List list, UserContext userContext, Function0 action, Function1 callback, Function2 content, boolean flag) {
        this.classId = 1;
        this.state = state;
        this.model = zalrotorUser;
        this.status = workspaceStatus;
        this.owner = list;
        this.action = action;
        this.callback = callback;
        this.holder = otherState;
        this.context = userContext;
        this.flag = flag;
        this.extra = content;
        this.stateValue = mutableState;
        this.counter = counter;
    }

    /**
     * For classId 2, limitInfo goes into status, the view model into owner, the focus requester
     * into action, imageUrlsLoading into callback and imageStates into extra.
     */
    public ScreenContentLambda(Context context, MutableState showLimitDialog, MutableState imageUrlsLoading, MutableState imageStates, MutableState uploadCount, State state, State limitInfo, FocusRequester focusRequester, AddNeededPostViewModel addNeededPostViewModel, ActivityResultLauncherHolder activityResultLauncherHolder, NeededColors neededColors, boolean flag) {
        this.classId = 2;
        this.model = neededColors;
        this.state = state;
        this.status = limitInfo;
        this.owner = addNeededPostViewModel;
        this.holder = activityResultLauncherHolder;
        this.context = context;
        this.flag = flag;
        this.stateValue = showLimitDialog;
        this.action = focusRequester;
        this.callback = imageUrlsLoading;
        this.extra = imageStates;
        this.counter = uploadCount;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        int intValue;
        switch (this.classId) {
            case 0:
                // Passes every slot straight through and appends the scaffold padding, the
                // composer and the flags after them.
                return ProductDetailComposables.viewItemContent((ViewItemViewModel) this.model, (String) this.status, this.state, this.flag, (ThreePaneScaffoldNavigator) this.owner, (kotlinx.coroutines.CoroutineScope) this.holder, (Function0) this.action, (Context) this.context, (Function1) this.callback, (ProductBasicDto) this.extra, (MutableIntState) this.counter, this.stateValue, (PaddingValues) paddingArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                intValue = ((Integer) changedArg).intValue();
                PaddingValues paddingValues = (PaddingValues) paddingArg;
                MutableState mutableState = this.counter;
                State state = (State) this.holder;
                Function0 function0 = (Function0) this.action;
                // The argument order here differs from the constructor's: the second State
                // (holder) comes after the callback, and stateValue and counter come last before
                // the padding.
                return AccountKt.AccountScreen(this.state, (ZalrotorUser) this.model, (WorkspaceStatus) this.status, (List) this.owner, function0, (Function1) this.callback, state, (UserContext) this.context, this.flag, (Function2) this.extra, this.stateValue, mutableState, paddingValues, (Composer) composerArg, intValue);
            // Reached only with classId 2; the locals give back the names of the slots stored by
            // the third constructor.
            default:
                intValue = ((Integer) changedArg).intValue();
                NeededColors currentColors = (NeededColors) this.model;
                boolean valuePassed = this.flag;
                MutableState showLimitDialog = this.stateValue;
                AddNeededPostViewModel viewModel = (AddNeededPostViewModel) this.owner;
                ActivityResultLauncherHolder launchers = (ActivityResultLauncherHolder) this.holder;
                State limitInfo = (State) this.status;
                Context context = (Context) this.context;
                MutableState imageStates = (MutableState) this.extra;
                MutableState imageUrlsLoading = (MutableState) this.callback;
                FocusRequester descriptionFocusRequester = (FocusRequester) this.action;
                MutableState uploadCount = this.counter;
                State screenState = this.state;
                PaddingValues padding = (PaddingValues) paddingArg;
                Composer composer = (Composer) composerArg;
                // The argument order differs from the constructor's: the screen state and
                // limitInfo come right after the colors, and the flag follows the context.
                return AddNeededPostScreenKt.addNeededPostContent(currentColors, screenState, limitInfo, viewModel, launchers, context, valuePassed, showLimitDialog, descriptionFocusRequester, imageUrlsLoading, imageStates, uploadCount, padding, composer, intValue);
        }
    }
}

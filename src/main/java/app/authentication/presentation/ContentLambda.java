/*
 * Packs three unrelated composable content blocks behind one Function3, so each can be passed
 * where Compose expects a scoped content lambda. Each constructor stores its arguments in shared
 * slots and fixes kind. invoke reads kind, casts the slots back and calls the matching content
 * function with the scope, composer and change int. A slot holds a different type for each kind,
 * so every constructor must stay in step with its invoke branch.
 */
package app.authentication.presentation;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.account.theme.NeededColors;
import app.priberex.ui.AddNeededPostScreenKt;
import listing_screen.selection_screens.CategorySelectionScreenKt;

import com.zalrotor.app.authentication.UserStatus;
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class ContentLambda implements Function3 {
    public final int kind;
    public final Object value0;
    /**
     * Shared Object slot: a State for kinds 0 and 1, a UserStatus for kind 2.
     */
    public final Object state;
    /**
     * Primitive long slot; all three kinds pass their long argument through it unchanged.
     */
    public final long value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    public final Object value5;

    /**
     * kind 0: value0 holds the Function0, value2 the view model, value3 the MutableState and
     * value4 the String.
     */
    public ContentLambda(Function0 value0, AuthenticationViewModel value2, State state, MutableState value3, String value4, long value1, State value5) {
        this.kind = 0;
        this.value0 = value0;
        this.value2 = value2;
        this.state = state;
        this.value3 = value3;
        this.value4 = value4;
        this.value1 = value1;
        this.value5 = value5;
    }

    /**
     * kind 2: value0 holds the colors, value2 and value5 the two Function1 callbacks, value3 the
     * List and state the UserStatus.
     */
    public ContentLambda(NeededColors value0, String value4, long value1, Function1 value2, UserStatus state, Function1 value5, List value3) {
        this.kind = 2;
        this.value0 = value0;
        this.value4 = value4;
        this.value1 = value1;
        this.value2 = value2;
        this.state = state;
        this.value5 = value5;
        this.value3 = value3;
    }

    /**
     * kind 1. value0 holds the Function0 and value2 the List.
     */
    public ContentLambda(long value1, List value2, State state, ListingViewmodel value3, Function1 value4, Function0 value0, State value5) {
        this.kind = 1;
        this.value1 = value1;
        this.value2 = value2;
        this.state = state;
        this.value3 = value3;
        this.value4 = value4;
        this.value0 = value0;
        this.value5 = value5;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Object result;
        switch (this.kind) {
            case 0:
                result = UpdatePasswordScreenKt.passwordFormContent((Function0) this.value0, (AuthenticationViewModel) this.value2, (State) this.state, (MutableState) this.value3, (String) this.value4, this.value1, (State) this.value5, (BoxWithConstraintsScope) scope, (Composer) composer, ((Integer) changed).intValue());
                break;
            case 1:
                result = CategorySelectionScreenKt.categoryListContent(this.value1, (List) this.value2, (State) this.state, (ListingViewmodel) this.value3, (Function1) this.value4, (Function0) this.value0, (State) this.value5, (PaddingValues) scope, (Composer) composer, ((Integer) changed).intValue());
                break;
            // Reached by kind 2 and by any other value.
            default:
                result = AddNeededPostScreenKt.requestTargetSheetContent((NeededColors) this.value0, (String) this.value4, this.value1, (Function1) this.value2, (UserStatus) this.state, (Function1) this.value5, (List) this.value3, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
                break;
        }
        return result;
    }
}

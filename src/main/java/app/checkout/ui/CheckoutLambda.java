/*
 * Packs the arguments of one of five composable bodies into eight generic fields. When invoked
 * with a scope receiver, a Composer and a changed-flags Integer, it casts them back and calls the
 * chosen body. Each constructor fixes caseIndex and fills every field, and a field's meaning
 * differs per case, so the field names only mark slots. invoke returns whatever the called
 * function returns. Two bodies are checkout ones; the others edit products, edit profile fields or
 * select workspaces.
 */
package app.checkout.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.account.theme.AccountModuleColors;
import app.account.theme.AccountScreenColors;
import app.accounts.ui.AccountKt;
import app.authentication.presentation.ValidationResult;
import app.selling.editproduct.EditProductScreenKt;
import app.userprofile.EditProfileScreenKt;
import app.userprofile.EditProfileUiState;

import com.zalrotor.app.accounts_management.AccountsViewModel;
import com.zalrotor.app.authentication.WorkspaceStatus;
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress;
import com.zalrotor.app.selling.editProduct.EditProductViewModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Shared holder for several composable content lambdas; caseIndex selects which body runs.
public final class CheckoutLambda implements Function3 {
    /**
     * caseIndex is set once by the constructor and read by invoke: 0 address sheet, 1 checkout
     * content, 2 product edit form, 3 profile field, 4 workspace selection.
     */
    public final int caseIndex;
    /**
     * The slots are typed Object because their contents change with caseIndex, and invoke casts
     * each one to the type its case expects.
     */
    public final Object holder;
    public final Object subject;
    public final Object detail;
    /**
     * flag is the only slot stored unboxed, and every case forwards it unchanged to its target.
     */
    public final boolean flag;
    public final Object support;
    public final Object action;
    public final Object extra;
    public final Object handler;

    /**
     * Case 0 stores the MutableState, address list, Function5 save action, colors, Function0,
     * chosen UserAddress and Function1 that addressSelectionSheetContent takes.
     */
    public CheckoutLambda(MutableState holder, UserAddress extra, List subject, AccountModuleColors support, Function0 action, Function1 handler, kotlin.jvm.functions.Function5 detail, boolean flag) {
        this.caseIndex = 0;
        this.holder = holder;
        this.subject = subject;
        this.detail = detail;
        this.flag = flag;
        this.support = support;
        this.action = action;
        this.extra = extra;
        this.handler = handler;
    }
    /**
     * Case 1 stores the checkoutScreenContent arguments, with the NumberFormat in detail and three
     * Function1 values in handler, support and extra.
     */
    public CheckoutLambda(boolean flag, Function0 action, CheckoutUiState subject, NumberFormat detail, Function1 handler, Function1 support, Function1 extra, MutableState holder) {
        this.caseIndex = 1;
        this.flag = flag;
        this.action = action;
        this.subject = subject;
        this.detail = detail;
        this.handler = handler;
        this.support = support;
        this.extra = extra;
        this.holder = holder;
    }
    /**
     * This constructor is declared third but sets caseIndex 4, which invoke handles in its default
     * branch.
     */
    public CheckoutLambda(AccountScreenColors holder, boolean flag, WorkspaceStatus subject, String detail, AccountsViewModel support, Function0 action, ArrayList extra, ArrayList handler) {
        this.caseIndex = 4;
        this.holder = holder;
        this.flag = flag;
        this.subject = subject;
        this.detail = detail;
        this.support = support;
        this.action = action;
        this.extra = extra;
        this.handler = handler;
    }
    /**
     * Case 2 stores six State values plus the EditProductViewModel and flag for editFormContent.
     */
    public CheckoutLambda(State holder, EditProductViewModel subject, boolean flag, State detail, State support, State action, State extra, State handler) {
        this.caseIndex = 2;
        this.holder = holder;
        this.subject = subject;
        this.flag = flag;
        this.detail = detail;
        this.support = support;
        this.action = action;
        this.extra = extra;
        this.handler = handler;
    }
    /**
     * Case 3 stores the profile UI state, colors, text, validation result, two Function1 values
     * and a MutableState for editFieldContent.
     */
    public CheckoutLambda(EditProfileUiState subject, AccountModuleColors support, String detail, Function1 handler, boolean flag, ValidationResult action, Function1 extra, MutableState holder) {
        this.caseIndex = 3;
        this.subject = subject;
        this.support = support;
        this.detail = detail;
        this.handler = handler;
        this.flag = flag;
        this.action = action;
        this.extra = extra;
        this.holder = holder;
    }
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {
                MutableState mutableState = (MutableState) holder;
                List addresses = (List) subject;
                kotlin.jvm.functions.Function5 onSaveAddress = (kotlin.jvm.functions.Function5) detail;
                AccountModuleColors accountModuleColors = (AccountModuleColors) support;
                Function0 function0 = (Function0) action;
                UserAddress userAddress = (UserAddress) extra;
                Function1 function1 = (Function1) handler;
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The argument order differs from the field order: flag sits between the save
                // action and the colors, and receiver, composer and flags always come last.
                return CheckoutScreenKt.addressSelectionSheetContent(mutableState, addresses, onSaveAddress, flag, accountModuleColors, function0, userAddress, function1, columnScope, composer, intValue);
            }
            case 1: {
                Function0 function0 = (Function0) action;
                CheckoutUiState checkoutUiState = (CheckoutUiState) subject;
                NumberFormat numberFormat = (NumberFormat) detail;
                Function1 function1 = (Function1) handler;
                Function1 function11 = (Function1) support;
                Function1 function12 = (Function1) extra;
                MutableState mutableState = (MutableState) holder;
                PaddingValues paddingValues = (PaddingValues) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Here flag leads the argument list, followed by the Function0 held in action.
                return CheckoutScreenKt.checkoutScreenContent(flag, function0, checkoutUiState, numberFormat, function1, function11, function12, mutableState, paddingValues, composer, intValue);
            }
            case 2: {
                State titleState = (State) holder;
                EditProductViewModel editProductViewModel = (EditProductViewModel) subject;
                State detailState = (State) detail;
                State supportState = (State) support;
                State actionState = (State) action;
                State extraState = (State) extra;
                State handlerState = (State) handler;
                PaddingValues paddingValues = (PaddingValues) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The State values are passed as State objects, not read here, so editFormContent
                // reads them itself.
                return EditProductScreenKt.editFormContent(titleState, editProductViewModel, flag, detailState, supportState, actionState, extraState, handlerState, paddingValues, composer, intValue);
            }
            case 3: {
                EditProfileUiState editProfileUiState = (EditProfileUiState) subject;
                AccountModuleColors accountModuleColors = (AccountModuleColors) support;
                String text = (String) detail;
                Function1 function1 = (Function1) handler;
                ValidationResult validationResult = (ValidationResult) action;
                Function1 function11 = (Function1) extra;
                MutableState mutableState = (MutableState) holder;
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The String sits in detail and the colors in support, so which slot a value
                // occupies says nothing about its role.
                return EditProfileScreenKt.editFieldContent(editProfileUiState, accountModuleColors, text, function1, flag, validationResult, function11, mutableState, columnScope, composer, intValue);
            }
            // Reached for caseIndex 4, which only the workspace constructor sets. The two
            // ArrayList slots go to workspaceSelectionContent in extra-then-handler order.
            default: {
                AccountScreenColors accountScreenColors = (AccountScreenColors) holder;
                WorkspaceStatus workspaceStatus = (WorkspaceStatus) subject;
                String text = (String) detail;
                AccountsViewModel accountsViewModel = (AccountsViewModel) support;
                Function0 function0 = (Function0) action;
                ArrayList arrayList = (ArrayList) extra;
                ArrayList arrayList2 = (ArrayList) handler;
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return AccountKt.workspaceSelectionContent(accountScreenColors, flag, workspaceStatus, text, accountsViewModel, function0, arrayList, arrayList2, columnScope, composer, intValue);
            }
        }
    }

}

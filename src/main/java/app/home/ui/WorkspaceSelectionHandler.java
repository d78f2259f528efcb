/*
 * Forwards a selected string to the accounts view model captured at construction. Type 0 sets the
 * default market, types 1 and 2 both report a specialization choice, and any larger type switches
 * the active workspace.
 */
package app.home.ui;

import com.zalrotor.app.accounts_management.AccountsViewModel;

public final class WorkspaceSelectionHandler implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final AccountsViewModel viewModel;

    public WorkspaceSelectionHandler(AccountsViewModel accountsViewModel, int type) {
        this.type = type;
        this.viewModel = accountsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int type = this.type;
        String str = (String) obj;
        AccountsViewModel accountsViewModel = this.viewModel;
        switch (type) {
            case 0:
                // getClass() is called only to fail early: a null string throws
                // NullPointerException here, before the view model is touched. Every case repeats
                // this check.
                str.getClass();
                accountsViewModel.setDefaultMarket(str);
                break;
            case 1:
                str.getClass();
                accountsViewModel.onSpecializationSelected(str);
                break;
            case 2:
                str.getClass();
                accountsViewModel.onSpecializationSelected(str);
                break;
            default:
                str.getClass();
                accountsViewModel.switchActiveWorkspace(str);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

package app.ui.actions;

import provider.Provider2;

/**
 * Holds three providers exactly as passed, with no null checks.
 */
public final class ProfileRepositories {
    public final Provider2 firstSource;
    public final Provider2 secondSource;
    public final Provider2 thirdSource;

    public ProfileRepositories(Provider2 firstSource, Provider2 secondSource, Provider2 thirdSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }
}

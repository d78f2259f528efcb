/*
 * Holds three Dagger providers under positional names. It only stores them and never calls get on
 * any of them.
 */
package app.ui.actions;

import dagger.internal.Provider;

public final class ProfileRepositories {
    public final Provider firstSource;
    public final Provider secondSource;
    public final Provider thirdSource;

    public ProfileRepositories(Provider firstSource, Provider secondSource, Provider thirdSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }
}

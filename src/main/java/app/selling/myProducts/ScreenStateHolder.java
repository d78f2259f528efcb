/*
 * Holds one ProfileRepositories instance, set at construction and never replaced.
 */
package app.selling.myProducts;

import app.ui.actions.ProfileRepositories;

public final class ScreenStateHolder {
    public final ProfileRepositories source;

    public ScreenStateHolder(ProfileRepositories source) {
        this.source = source;
    }
}

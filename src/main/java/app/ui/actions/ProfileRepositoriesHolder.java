/*
 * Wraps one ProfileRepositories instance in a final field and adds no logic.
 */
package app.ui.actions;

public final class ProfileRepositoriesHolder {
    public final ProfileRepositories sources;

    public ProfileRepositoriesHolder(ProfileRepositories profileRepositories) {
        this.sources = profileRepositories;
    }
}

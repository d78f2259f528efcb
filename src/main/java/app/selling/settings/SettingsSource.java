/*
 * Wraps a single ProfileRepositories reference in a final field set at construction.
 */
package app.selling.settings;

import app.ui.actions.ProfileRepositories;

public final class SettingsSource {

    public final ProfileRepositories source;

    public SettingsSource(ProfileRepositories source) {
        this.source = source;
    }
}

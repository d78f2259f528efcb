/*
 * Implements UiStateProvider by keeping the SingletonComponent it is given, with no other state or
 * behaviour.
 */
package app.di3;

import app.component.ComponentMarker;
import app.state.UiStateProvider;

public final class ServiceBinding implements UiStateProvider, ComponentMarker {
    public final SingletonComponent component;

    public ServiceBinding(
            SingletonComponent component) {
        this.component = component;
    }
}

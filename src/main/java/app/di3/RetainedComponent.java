package app.di3;

import app.component.ComponentMarker;
import app.di.FactoryHolder;
import app.di.ModuleMarker;
import app.di.ScopeMarker;
import app.inject.Provider2;
import app.inject.ProviderWrapper;

public final class RetainedComponent implements ScopeMarker, ModuleMarker, ComponentMarker {
    public final RetainedComponent self = this;

    public final SingletonComponent component;

    public final Provider2 viewModelScope;

    public RetainedComponent(
            SingletonComponent component) {
        this.component = component;
        // viewModelScope is set once, at construction, from the shared FactoryHolder.FACTORY, and
        // is never reassigned.
        this.viewModelScope = ProviderWrapper.of(FactoryHolder.FACTORY);
    }
}

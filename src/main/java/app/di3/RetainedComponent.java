/*
 * Child component that keeps its parent SingletonComponent and builds one cached provider of its
 * own at construction.
 */
package app.di3;

import app.component.ComponentMarker;
import app.di.FactoryHolder;
import app.di.ModuleMarker;
import app.di.ScopeMarker;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

public final class RetainedComponent implements ScopeMarker, ModuleMarker, ComponentMarker {
    public final RetainedComponent self = this;

    public final SingletonComponent component;

    public final Provider viewModelScope;

    public RetainedComponent(
            SingletonComponent component) {
        this.component = component;
        // DoubleCheck caches the first object the shared factory yields, separately for each
        // RetainedComponent.
        this.viewModelScope = DoubleCheck.provider(FactoryHolder.FACTORY);
    }
}

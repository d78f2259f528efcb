/*
 * Picks a creation path by view-model class. Classes that appear as keys in the map are built by a
 * SwitchingProvider over the component builder, and all other classes go to the wrapped delegate.
 * create resolves a ViewModelMapProvider from the activity, takes its map, and wraps its two
 * components in a Dispatcher that serves as the builder.
 */
package app.di.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.z0_2;

import app.checks.Checks;
import app.data.ViewModelCreator;
import app.di.components.ComponentBuilder;
import app.di3.ViewModelMapProvider;
import app.dispatch.Dispatcher;
import app.userprofile.RuntimeSupport;

import java.util.Map;

public final class AssistedViewModelFactory implements c1_2 {
    public static final ViewModelCreator CREATOR = new ViewModelCreator(14);
    public final SwitchingProvider assistedFactory;
    public final c1_2 delegate;
    /**
     * Only the key set is consulted here, and the values are never read.
     */
    public final Map viewModelClasses;

    public AssistedViewModelFactory(Map map, c1_2 delegate, ComponentBuilder componentBuilder) {
        this.viewModelClasses = map;
        this.delegate = delegate;
        this.assistedFactory = new SwitchingProvider(componentBuilder, 0);
    }

    public static final AssistedViewModelFactory create(ComponentActivity componentActivity, c1_2 delegate) {
        ViewModelMapProvider viewModelMapProvider = (ViewModelMapProvider) RuntimeSupport.resolveComponent(componentActivity, ActivityViewModelHolder.class);
        return new AssistedViewModelFactory(viewModelMapProvider.createViewModelMap(), delegate, new Dispatcher(viewModelMapProvider.component, viewModelMapProvider.retainedComponent));
    }

    // View models registered in the map are built by the assisted factory, all others by the delegate.
    @Override
    public final z0_2 a(Class cls, i2.c_2 extras) {
        return !this.viewModelClasses.containsKey(cls) ? this.delegate.a(cls, extras) : this.assistedFactory.a(cls, extras);
    }

    @Override
    public final z0_2 b(Class cls) {
        // Unmapped classes pass straight to the delegate's one-argument path.
        if (!this.viewModelClasses.containsKey(cls)) {
            return this.delegate.b(cls);
        }
        // For a mapped class the one-argument path only reports an error, returning null if
        // Checks.error returns. Mapped classes have to come through a with extras.
        Checks.error("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        return null;
    }
}

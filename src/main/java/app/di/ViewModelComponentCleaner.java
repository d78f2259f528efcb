/*
 * Ties a RetainedComponent to the z0_2 clearing step. onCleared first runs the superclass step,
 * then gets the component's e_2 view, reads its viewModelScope provider as a c9.h_2 and calls a on
 * it.
 */
package app.di;

import androidx.lifecycle.z0_2;
import androidx.room.l0_2;

import app.di3.RetainedComponent;

import app.di.e_2;

public final class ViewModelComponentCleaner extends z0_2 {
    public final RetainedComponent appComponent;
    public final l0_2 database;

    public ViewModelComponentCleaner(RetainedComponent retainedComponent, l0_2 database) {
        this.appComponent = retainedComponent;
        this.database = database;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        ((c9.h_2) ((RetainedComponent) (e_2) s8.j_2.g(this.appComponent, e_2.class)).viewModelScope.get()).a();
    }
}

/*
 * Collects a flow of scroll positions into the category view model, saving each emitted value as
 * an int.
 */
package app.category.ui;

import com.zalrotor.app.databaseRepositories.CategoryViewModel;

public final class ScrollPositionCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final CategoryViewModel model;

    public ScrollPositionCollector(CategoryViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            case 0:
                // The value must be a Number, which is narrowed with intValue; emit returns Unit
                // at once without suspending, whatever kind holds.
                model.saveScrollPosition(((Number) value).intValue());
                return kotlin.Unit.INSTANCE;
            default:
                model.saveScrollPosition(((Number) value).intValue());
                return kotlin.Unit.INSTANCE;
        }
    }
}

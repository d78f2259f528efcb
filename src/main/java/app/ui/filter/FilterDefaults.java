package app.ui.filter;

import app.di.ComponentFactory;

public abstract class FilterDefaults {

    /**
     * Built once with 8 and shared by every reader of defaultSpacing.
     */
    public static final ComponentFactory defaultSpacing = new ComponentFactory(8);
}

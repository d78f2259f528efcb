package app.ui.filter;

import app.di.ComponentFactory;

public abstract class FilterDefaults {

    /**
     * Built once with 8 and shared by every reader of filterRepositoryFactory.
     */
    public static final ComponentFactory filterRepositoryFactory = new ComponentFactory(8);
}

/*
 * Exposes one static ComponentFactory, built with argument 4, as a shared constant.
 */
package app.listing;

import app.di.ComponentFactory;

public abstract class ProductSelectionDefaults {
    public static final ComponentFactory validateProductUseCaseFactory = new ComponentFactory(
        4);
}

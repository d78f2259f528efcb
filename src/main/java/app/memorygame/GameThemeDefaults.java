/*
 * Holds one static ComponentFactory, created with argument 7 when the class loads.
 */
package app.memorygame;

import app.di.ComponentFactory;

public abstract class GameThemeDefaults {
    public static final ComponentFactory gameSecurityFactory = new ComponentFactory(7);
}

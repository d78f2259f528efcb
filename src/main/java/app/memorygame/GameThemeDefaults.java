package app.memorygame;

import app.di.ComponentFactory;

public abstract class GameThemeDefaults {
    public static final ComponentFactory DEFAULT_CONFIG = new ComponentFactory(7);
}

package app.game2048.ui;

import app.di.ComponentFactory;

/**
 * Both starting counts are zero, and game2048EngineFactory is built with argument 9.
 */
public abstract class Defaults {
    public static final int initialCountA = 0;
    public static final int initialCountB = 0;
    public static final ComponentFactory game2048EngineFactory = new ComponentFactory(9);
}

package app.di;

public abstract class FactoryHolder {
    /**
     * Shared factory of kind 0, which makes a new RetainedLifecycleImpl on each get.
     */
    public static final ComponentFactory FACTORY = new ComponentFactory(0);
}

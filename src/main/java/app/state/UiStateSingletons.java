/*
 * Holds two shared ComponentFactory instances, created once at class load, each built with a
 * different integer argument.
 */
package app.state;

import app.di.ComponentFactory;

public abstract class UiStateSingletons {

    public static final ComponentFactory deepLinkResultManagerFactory = new ComponentFactory(2);

    public static final ComponentFactory notificationRegistrationManagerFactory = new ComponentFactory(3);
}

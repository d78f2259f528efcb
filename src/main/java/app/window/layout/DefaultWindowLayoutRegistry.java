/*
 * Adds nothing to LegacyWindowLayoutRegistry: it passes the layout component and extensions
 * adapter straight up, so all listener handling comes from WindowLayoutRegistry.
 */
package app.window.layout;

import androidx.annotation.NonNull;
import androidx.window.extensions.layout.WindowLayoutComponent;

import adapter.WindowExtensionsAdapter;

public final  class  DefaultWindowLayoutRegistry  extends LegacyWindowLayoutRegistry {  public DefaultWindowLayoutRegistry (@NonNull WindowLayoutComponent windowLayoutComponent ,@NonNull WindowExtensionsAdapter windowExtensionsAdapter ){super (windowLayoutComponent ,windowExtensionsAdapter );}}

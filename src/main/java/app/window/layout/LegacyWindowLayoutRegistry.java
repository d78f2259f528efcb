/*
 * Subclass of WindowLayoutRegistry with only a constructor, which forwards both arguments, so
 * registration and removal behave exactly as in WindowLayoutRegistry.
 */
package app.window.layout;

import androidx.annotation.NonNull;
import androidx.window.extensions.layout.WindowLayoutComponent;

import adapter.WindowExtensionsAdapter;

public class  LegacyWindowLayoutRegistry  extends WindowLayoutRegistry {  public LegacyWindowLayoutRegistry (@NonNull WindowLayoutComponent windowLayoutComponent ,@NonNull WindowExtensionsAdapter windowExtensionsAdapter ){super (windowLayoutComponent ,windowExtensionsAdapter );}}

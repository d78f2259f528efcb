package app.window.layout;

import android.content.Context;

import androidx.annotation.NonNull;

import dispatch.Executor;

import ia.y_2;

import layoutbackend.WindowLayoutProvider;

import layoutinfo.LayoutListener;
import layoutinfo.WindowLayout;

/**
 * Used to return an empty {@link WindowLayout} when tracking
 * WindowLayoutInfo.
 */
public class  EmptyWindowLayoutProvider  implements  WindowLayoutProvider {  @Override public  void  addListener (@NonNull Context  context ,@NonNull Executor  executor ,@NonNull LayoutListener  layoutListener ){layoutListener .accept (new WindowLayout (y_2 .i ));} @Override public  void  removeListener (@NonNull LayoutListener layoutListener ){}}

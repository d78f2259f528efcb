/*
 * Tracks window layout for one Context. It receives WindowLayoutInfo, converts it with
 * WindowLayoutMapper.getCurrentLayout, caches the result and forwards it to every registered
 * listener. One ReentrantLock guards the cached layout and the listener set, so registering a
 * listener and delivering a layout do not interleave.
 */
package app.window.layout;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.reflection.Consumer2;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import callbacks.LayoutConsumer;

import layoutinfo.LayoutListener;
import layoutinfo.WindowLayout;

/**
 * addListener replays the cached layout to a new listener before adding it; before the first
 * accept, lastLayout is null and nothing is replayed. Adding the same listener twice replays again
 * but keeps one set entry. accept stores and forwards null when getCurrentLayout returns null.
 */
public final  class  ContextLayoutTracker  implements LayoutConsumer ,Consumer2  { public WindowLayout lastLayout ; public final Context context ; public final ReentrantLock lock =new ReentrantLock (); public final LinkedHashSet consumers =new LinkedHashSet ();public ContextLayoutTracker (@NonNull Context context ){this .context =context ;}public final  void  addListener (@NonNull LayoutListener  consumer ){lock .lock ();try {WindowLayout currentLastLayout =lastLayout ;if (currentLastLayout !=null )consumer .accept (currentLastLayout );consumers .add (consumer );}finally {lock .unlock ();}} @Override public final  void  accept (@NonNull Object value ){Objects .requireNonNull ((WindowLayoutInfo )value );lock .lock ();try {WindowLayout windowLayout =WindowLayoutMapper .getCurrentLayout (context ,(WindowLayoutInfo )value );lastLayout =windowLayout ;for (Object listener :consumers )((LayoutConsumer )listener ).accept (windowLayout );}finally {lock .unlock ();}} }

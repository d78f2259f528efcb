/*
 * Shares one ContextLayoutTracker per Context among many layout listeners, and registers each
 * tracker with the WindowLayoutComponent only once. Two maps under lock2 link each context to its
 * tracker and each listener back to its context, and removal uses them to find the tracker.
 */
package app.window.layout;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import adapter.WindowExtensionsAdapter;

import dispatch.Executor;

import layoutinfo.LayoutListener;

/**
 * The first listener for a context creates the tracker and registers it with the component, and
 * later listeners join it and get the cached layout replayed. removeListener returns early for an
 * unknown listener, and takes lock2 before the tracker lock. When the tracker's last consumer is
 * removed, it drops the context entry and unregisters the tracker.
 */
public class  WindowLayoutRegistry  extends WindowLayoutCollector {  public final ReentrantLock lock2 =new ReentrantLock ();public final LinkedHashMap contextToListeners =new LinkedHashMap ();public final LinkedHashMap listenerToContext =new LinkedHashMap ();public WindowLayoutRegistry (@NonNull WindowLayoutComponent windowLayoutComponent ,@NonNull WindowExtensionsAdapter windowExtensionsAdapter ){super (windowLayoutComponent ,windowExtensionsAdapter );}@Override public final  void  addListener (@NonNull Context context ,@NonNull Executor  executor ,@NonNull LayoutListener  activityConsumer ){lock2 .lock ();try {ContextLayoutTracker ctxToListenersKey =(ContextLayoutTracker )contextToListeners .get (context );if (ctxToListenersKey !=null ){ctxToListenersKey .addListener (activityConsumer );listenerToContext .put (activityConsumer ,context );}else {ContextLayoutTracker ctxToListeners=new ContextLayoutTracker (context );contextToListeners .put (context ,ctxToListeners );listenerToContext .put (activityConsumer ,context );ctxToListeners .addListener (activityConsumer );windowLayoutComponent .addWindowLayoutInfoListener (context ,(Consumer )ctxToListeners );}}finally {lock2 .unlock ();}}  @Override public final  void  removeListener (@NonNull LayoutListener  activityConsumer ){lock2 .lock ();try {Context context =(Context )listenerToContext .get (activityConsumer );if (context ==null )return ;ContextLayoutTracker ctxToListeners=(ContextLayoutTracker )contextToListeners .get (context );if (ctxToListeners ==null )return ;ReentrantLock trackerLock =ctxToListeners .lock ;trackerLock .lock ();try {ctxToListeners .consumers .remove (activityConsumer );}finally {trackerLock .unlock ();}listenerToContext .remove (activityConsumer );if (ctxToListeners .consumers .isEmpty ()){contextToListeners .remove (context );windowLayoutComponent .removeWindowLayoutInfoListener ((Consumer )ctxToListeners );}}finally {lock2 .unlock ();}}}

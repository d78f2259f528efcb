/*
 * Loader that, on construction, creates a Dispatcher bound to itself and to a Handler on the main
 * looper; callbacks, cancellationSignal and executor start unset.
 */
package loader;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import base.AbstractLoader;

import callback.LoaderCallbacks;

import java.util.concurrent.Executor;

import app.task.Dispatcher;

public final class MainHandlerLoader extends AbstractLoader
{
	public LoaderCallbacks callbacks;

	public CancellationSignal cancellationSignal;

	public final Context context;

	public Executor executor;

	public final Dispatcher dispatcher;

	public MainHandlerLoader(Context context)
	{
		super();
		// Fails with NullPointerException on a null context before anything is assigned.
		context.getClass();
		this.context = context;
		Handler handler = new Handler(Looper.getMainLooper());
		this.dispatcher = new Dispatcher(this, handler, 2);
	}
}

/*
 * Wraps one Loader and registers itself as that loader's listener with id 0. It forwards e and f
 * to startLoading and stopLoading. The g override calls the parent's g, then clears data and
 * pendingResult. redeliverResult re-runs g and d for the stored pair only when both fields are
 * set.
 */
package loaders;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.g0;

import content.Loader;
import content.LoaderListener;

import observer.LoaderResult;

public final class LoaderInfo extends g0 implements LoaderListener
{
	/** The Loader that this info is wrapping. */
	public final Loader loader;

	/** The current observer. We only maintain one. */
	public LoaderResult pendingResult;

	/**
	 * The owner that redeliverResult later casts to LifecycleOwner.
	 */
	public Object data;

	public LoaderInfo(Loader loader)
	{
		this.loader = loader;
		loader.registerListener(0, this);
	}

	@Override
	public final void e()
	{
		loader.startLoading();
	}

	@Override
	public final void f()
	{
		loader.stopLoading();
	}

	@Override
	public final void g(Observer observer)
	{
		super.g(observer);
		data = null;
		pendingResult = null;
	}

	/**
	 * Detaches the current observer and attaches it again to the stored lifecycle owner.
	 */
	public final void redeliverResult()
	{
		Object data = this.data;
		LoaderResult pendingResult = this.pendingResult;
		// Does nothing unless both an owner and a result are stored, for example after g has
		// cleared them.
		if (data != null && pendingResult != null)
		{
			super.g(pendingResult);
			d((LifecycleOwner) data, pendingResult);
		}
	}

	@Override
	public final String toString()
	{
		// Output looks like LoaderInfo{hash #0 : LoaderClass{hash}}, and the id is always 0.
		StringBuilder builder = new StringBuilder(64);
		builder.append("LoaderInfo{");
		builder.append(Integer.toHexString(System.identityHashCode(this)));
		builder.append(" #");
		builder.append(0);
		builder.append(" : ");
		Loader loader = this.loader;
		builder.append(loader.getClass().getSimpleName());
		builder.append("{");
		builder.append(Integer.toHexString(System.identityHashCode(loader.getClass())));
		builder.append("}}");
		return builder.toString();
	}
}

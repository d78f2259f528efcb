/*
 * When cleared, each stored LoaderInfo has its loader cancelled and abandoned and its pending
 * result detached; if that result was delivered, onLoaderReset is called. The listener is then
 * unregistered and the loader reset, and finally the sparse array is emptied.
 */
package loaders;

import androidx.fragment.app.d1_2;
import androidx.lifecycle.ViewModel;

import collection.IntSparseArray;

import content.Loader;

import observer.LoaderResult;

/**
 * View model that holds the loaders and releases them when it is cleared.
 */
public class LoaderStore extends ViewModel
{
	public static final d1_2 FACTORY = new d1_2(1);

	/**
	 * Loader infos keyed by int id.
	 */
	public final IntSparseArray loaders = new IntSparseArray(0);

	public boolean creatingLoader = false;

	@Override
	public final void onCleared()
	{
		super.onCleared();
		IntSparseArray list = this.loaders;
		int size = list.size;
		for (int index = 0; index < size; index++)
		{
			LoaderInfo info = (LoaderInfo) list.valueAt(index);
			Loader loader = info.loader;
			loader.cancelLoad();
			loader.abandon();
			LoaderResult pendingResult = info.pendingResult;
			if (pendingResult != null)
			{
				// Detaching happens before onLoaderReset, so the callback runs with the result
				// already removed.
				info.g(pendingResult);
				if (pendingResult.delivered)
				{
					LoaderResetHandler loaderCallbacks = (LoaderResetHandler) pendingResult.callbacks;
					Loader itemLoader = (Loader) pendingResult.loader;
					loaderCallbacks.onLoaderReset(itemLoader);
				}
			}
			loader.unregisterListener(info);
			if (pendingResult != null)
			{
				boolean delivered = pendingResult.delivered;
			}
			loader.reset();
		}
		// Nulls each value slot before setting size to 0, so the array keeps no references to the
		// released infos.
		int count = list.size;
		Object[] values = list.values;
		for (int index = 0; index < count; index++)
		{
			values[index] = null;
		}
		list.size = 0;
	}
}

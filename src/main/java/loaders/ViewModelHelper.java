package loaders;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelHelper
{
	/** Creates a loader manager bound to the owner and its view model store. */
	public static LoaderManagerImpl createLoaderManager(LifecycleOwner lifecycleOwner)
	{
		// Throws ClassCastException unless the owner also implements ViewModelStoreOwner.
		ViewModelStoreOwner factoryOwner = (ViewModelStoreOwner) lifecycleOwner;
		return new LoaderManagerImpl(lifecycleOwner, factoryOwner.getViewModelStore());
	}
}

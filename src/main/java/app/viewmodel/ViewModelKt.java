/*
 * Obtains ViewModel instances for a ViewModelStoreOwner. createViewModel picks a ViewModelProvider
 * from an explicit factory, the owner's default factory or a fallback helper, then fetches either
 * by class alone or by class and key. The composable viewModel overloads forward their arguments
 * unchanged to ButtonContent or CommunityColors.
 */
package app.viewmodel;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.data.ComposableLambdaHolder;
import app.database.dao.ProductChatDaoImpl;
import kotlin.jvm.functions.Function1;

public abstract class ViewModelKt {
    public static final ViewModel createViewModel(ViewModelStoreOwner viewModelStoreOwner, fb.d_2 kClass, String str, ViewModelProvider.Factory factory, i2.b_2 creationExtras) {
        ViewModelProvider viewModelProvider;
        // An explicit factory takes precedence over the owner's default factory, and
        // creationExtras is passed to the provider in both of these branches.
        if (factory != null) {
            ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
            // These getClass calls force a NullPointerException on a null store or null extras
            // before the provider is built.
            viewModelStore.getClass();
            creationExtras.getClass();
            viewModelProvider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        } else if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            ViewModelStore viewModelStore2 = viewModelStoreOwner.getViewModelStore();
            ViewModelProvider.Factory defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelProviderFactory();
            viewModelStore2.getClass();
            defaultViewModelProviderFactory.getClass();
            creationExtras.getClass();
            viewModelProvider = new ViewModelProvider(viewModelStore2, defaultViewModelProviderFactory, creationExtras);
        } else {
            // Used when there is no factory and the owner has no default factory; creationExtras
            // is neither checked nor passed on in this branch.
            viewModelProvider = ComposableLambdaHolder.getDefaultProvider$default$1(viewModelStoreOwner, null, 6);
        }
        // A key selects a keyed view model instead of the default one for the class
        if (str != null) {
            // The class is null-checked only on the keyed path, while the unkeyed call hands it
            // straight to the provider.
            kClass.getClass();
            // A keyed lookup goes through the provider's a value, cast to ProductChatDaoImpl, and
            // its getViewModel with both class and key.
            return ((ProductChatDaoImpl) viewModelProvider.a).getViewModel(kClass, str);
        }
        return viewModelProvider.a(kClass);
    }

    /**
     * Both ha.c_2-annotated overloads forward to ButtonContent, and the i and i2 ints go through
     * untouched.
     */
    @ha.c_2
    @Composable
    public static final <VM extends ViewModel> VM viewModel(ViewModelStoreOwner viewModelStoreOwner, String str, ViewModelProvider.Factory factory, Composer composer, int i, int i2) {
        return (VM) ButtonContent.viewModel(viewModelStoreOwner, str, factory, composer, i, i2);
    }

    @Composable
    public static final <VM extends ViewModel> VM viewModel(fb.d_2 kClass, ViewModelStoreOwner viewModelStoreOwner, String str, ViewModelProvider.Factory factory, i2.b_2 creationExtras, Composer composer, int i, int i2) {
        return (VM) CommunityColors.viewModel(kClass, viewModelStoreOwner, str, factory, creationExtras, composer, i, i2);
    }

    @Composable
    public static final <VM extends ViewModel> VM viewModel(ViewModelStoreOwner viewModelStoreOwner, String str, Function1 callback1, Composer composer, int i, int i2) {
        return (VM) CommunityColors.viewModel(viewModelStoreOwner, str, callback1, composer, i, i2);
    }

    @Composable
    public static final <VM extends ViewModel> VM viewModel(ViewModelStoreOwner viewModelStoreOwner, String str, ViewModelProvider.Factory factory, i2.b_2 creationExtras, Composer composer, int i, int i2) {
        return (VM) CommunityColors.viewModel(viewModelStoreOwner, str, factory, creationExtras, composer, i, i2);
    }

    @ha.c_2
    @Composable
    public static final ViewModel viewModel(Class cls, ViewModelStoreOwner viewModelStoreOwner, String str, ViewModelProvider.Factory factory, Composer composer, int i, int i2) {
        return ButtonContent.viewModel(cls, viewModelStoreOwner, str, factory, composer, i, i2);
    }

    /**
     * The class-based variant with extras also goes to ButtonContent, unlike the kClass form with
     * extras, which goes to CommunityColors.
     */
    @Composable
    public static final <VM extends ViewModel> VM viewModel(Class<VM> cls, ViewModelStoreOwner viewModelStoreOwner, String str, ViewModelProvider.Factory factory, i2.b_2 creationExtras, Composer composer, int i, int i2) {
        return (VM) ButtonContent.viewModel(cls, viewModelStoreOwner, str, factory, creationExtras, composer, i, i2);
    }
}

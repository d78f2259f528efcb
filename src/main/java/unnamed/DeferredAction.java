/*
 * Wraps one of many deferred operations in a single Function0 object: a constructor records an
 * integer selector and two captured values, and invoke() switches on the selector, casts both
 * values to the types that branch expects and runs it. Most branches call a view model or pass a
 * field of the second value to a callback and return Unit. The rest compute a value and return it.
 * Nothing at construction checks that the captured types fit the selector, so a mismatch shows up
 * as a ClassCastException only when invoke() runs.
 */
package unnamed;

import app.ai.AiUiState;
import app.ai.Suggestion;
import checkout.DeliveryOption;
import app.chart.TimeRange;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.home.ui.NavMetaItem;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NextFrameEndCallbackQueue;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.retain.RetainKt;
import androidx.compose.runtime.retain.RetainedValueHolder;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.database.data_classes.Product;
import com.zalrotor.app.home.data.CarouselItem;
import com.zalrotor.app.home.home.ZalrotorViewModel;
import com.zalrotor.app.messages.data.ChatRepositoryImpl;
import com.zalrotor.app.payment.data.model.PayoutMethodType;
import com.zalrotor.app.savedItems.SavedProduct;
import com.zalrotor.app.selling.productMetrics.ProductMetricsViewModel;
import com.zalrotor.app.subscription.SubscriptionTier;
import com.zalrotor.app.subscription.SubscriptionViewModel;

import channels.ValueChannel;

import kotlin.Unit;

import activity.BiCallbackHolder;
import activity.CallbackHolder;

import serializers.DescriptorBuilder;
import serializers.DescriptorProvider;

import kinds.DescriptorKinds;

import kotlinx.serialization.descriptors.SerialDescriptor;

import collections.ValueSet;

import descriptors.CursorUtil;

// Deferred actions over two captured values; the selector picks the body to run.
public final class DeferredAction implements Function0 {
    /**
     * Chooses the branch in invoke(). Values 0 to 28 have their own case. Every other value,
     * negative ones included, falls to the default branch, which stores a two-argument callback.
     */
    public final int selector;
    /**
     * Usually the receiver of the operation, such as a view model, a callback, a context or a
     * holder. Its expected type depends entirely on the selector.
     */
    public final Object first;
    /**
     * Usually the argument the operation passes on or reads. In case 3 it is a State that is read
     * only when invoke() runs, so a value set later is still picked up.
     */
    public final Object second;

    /**
     * Fixes the selector to 6, the descriptor-building branch. The string is stored as second and
     * the provider as first, the reverse of the parameter order.
     */
    public DeferredAction(String second, DescriptorProvider first) {
        this.selector = 6;
        this.second = second;
        this.first = first;
    }

    /**
     * General form used for every other selector. The caller must pass first and second in the
     * types the chosen case casts them to.
     */
    public DeferredAction(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                ((AuthenticationViewModel) first).resendVerificationEmail((String) second);
                return Unit.INSTANCE;

            case 1:
                ((Function1) first).invoke((CarouselItem) second);
                return Unit.INSTANCE;

            case 2:
                ((Function1) first).invoke(((NavMetaItem) second).id);
                return Unit.INSTANCE;

            case 3:
                // The URI string is read from the state at the moment of invocation, not at
                // construction, and handed to the system with the standard VIEW intent action.
                Context context = (Context) first;
                State uriState = (State) second;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) uriState.getValue())));
                return Unit.INSTANCE;

            case 4:
                ((ZalrotorViewModel) first).loadHomeData((String) second, true);
                return Unit.INSTANCE;

            case 5:
                ((Function1) first).invoke(((DeliveryOption) second).provider.getProviderKey());
                return Unit.INSTANCE;

            case 6:
                // Builds a descriptor named by the string, with the fixed kind, an empty array of
                // type-parameter descriptors and a builder that wraps the provider. The descriptor
                // is returned instead of Unit.
                String schemaName = (String) second;
                DescriptorProvider lazyProvider = (DescriptorProvider) first;
                return CursorUtil.buildDescriptor(schemaName, DescriptorKinds.KIND, new SerialDescriptor[0], new DescriptorBuilder(lazyProvider, 0));

            case 7:
                // Cases 7 to 16 pass both captured values to a library helper and return whatever
                // it returns. The casts fix the argument types each helper needs.
                return AnimateAsStateKt.a((ValueChannel) first, second);

            case 8:
                return LazyStaggeredGridItemProviderKt.a((State) first, (LazyStaggeredGridState) second);

            case 9:
                return TextFieldSelectionState.f((TextFieldSelectionState) first, (Handle) second);

            case 10:
                return SelectionManager_androidKt.f((SelectionManager) first, (MutableState) second);

            case 11:
                return TextFieldSelectionManager_androidKt.k((TextFieldSelectionManager) first, (MutableState) second);

            case 12:
                return ComposerImpl.f((ComposerImpl) first, (MovableContentStateReference) second);

            case 13:
                return NextFrameEndCallbackQueue.a((NextFrameEndCallbackQueue) first, (Function0) second);

            case 14:
                return Recomposer.e((ValueSet) first, (ControlledComposition) second);

            case 15:
                return RetainKt.a((RetainedValueHolder) first, (RetainedValuesStore) second);

            case 16:
                return CompositionErrorContextImpl.a((CompositionErrorContextImpl) first, second);

            case 17:
                ((Function1) first).invoke(((Suggestion) second).prompt);
                return Unit.INSTANCE;

            case 18:
                // True once the list has scrolled to within three items of the end.
                LazyListState listState = (LazyListState) first;
                State uiStateState = (State) second;
                // With 10 messages the threshold is 7, so a first visible index of 7 gives true
                // and 6 gives false. With fewer than three messages the threshold is negative, so
                // the result is true even at index 0.
                int firstVisibleIndex = listState.getFirstVisibleItemIndex();
                return firstVisibleIndex >= ((AiUiState) uiStateState.getValue()).messages.size() - 3;

            case 19:
                ((Function1) first).invoke(((Product) second).getId());
                return Unit.INSTANCE;

            case 20:
                ZalrotorViewModel vm = (ZalrotorViewModel) first;
                Function0 onConfirmed = (Function0) second;
                // The drawer preview category is cleared before the callback runs, so the callback
                // sees the view model already reset.
                vm.clearDrawerPreviewCategory();
                onConfirmed.invoke();
                return Unit.INSTANCE;

            case 21:
                ((Function1) first).invoke((PayoutMethodType) second);
                return Unit.INSTANCE;

            case 22:
                ChatRepositoryImpl repository = (ChatRepositoryImpl) first;
                String chatId = (String) second;
                // Returns the paging source the DAO gives for this chat id rather than Unit, so
                // the caller receives the source itself.
                return repository.chatDao.getMessagesPagingSource(chatId);

            case 23:
                ((Function1) first).invoke(((SavedProduct) second).getId());
                return Unit.INSTANCE;

            case 24:
                ((ProductMetricsViewModel) first).updateTimeRange((TimeRange) second);
                return Unit.INSTANCE;

            case 25:
                ((SubscriptionViewModel) first).fetchTiers((String) second);
                return Unit.INSTANCE;

            case 26:
                ((SubscriptionViewModel) first).activateFreeTier((SubscriptionTier) second);
                return Unit.INSTANCE;

            case 27:
                SubscriptionViewModel subscriptionVm = (SubscriptionViewModel) first;
                Context appContext = (Context) second;
                // Payment confirmation is requested first. The long toast saying a PIN request is
                // under way is shown as soon as onConfirmPayment() returns, whatever its outcome.
                subscriptionVm.onConfirmPayment();
                Toast.makeText(appContext, "Requesting M-Pesa PIN...", Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;

            // Only stores the captured zero-argument function in the holder's callback field,
            // replacing any earlier one. Nothing is invoked here.
            case 28:
                ((CallbackHolder) first).callback = (Function0) second;
                return Unit.INSTANCE;

            // Any unmatched selector stores a two-argument callback the same way, so first must
            // then be a BiCallbackHolder.
            default:
                ((BiCallbackHolder) first).callback = (Function2) second;
                return Unit.INSTANCE;
        }
    }
}

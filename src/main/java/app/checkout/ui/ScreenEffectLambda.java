/*
 * Bundles sixteen screen side effects into one suspend lambda whose caseIndex, 0 to 15, picks the
 * behaviour, with up to three captured objects in payload, captured and extra. invoke always
 * builds a fresh instance through create and runs invokeSuspend on it with Unit. For some cases
 * create copies payload from this instance, and for the others it stores the argument invoke
 * received. invokeSuspend then switches on caseIndex to update UI state, call view models, read
 * video data, serialize objects into a preferences object or write a preference. Each case first
 * rethrows a failed Result passed in as obj.
 */
package app.checkout.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.community.presentation.CreatePostState;
import app.coroutines4.ScreenEffects;
import app.dispatch.Dispatcher;
import productdetail.ProgressiveProductData;

import com.zalrotor.app.MainViewModel;
import com.zalrotor.app.accounts_management.AccountPreferences;
import com.zalrotor.app.authentication.model.ZalrotorUser;
import com.zalrotor.app.community.presentation.CommunityViewModel;
import com.zalrotor.app.community.presentation.CreatePostViewModel;
import com.zalrotor.app.dataStore.NeededDraft;
import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.databaseRepositories.product_repository.ProductFlowCoroutine;
import com.zalrotor.app.databaseRepositories.product_repository.ProductImageUpload;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryImpl;
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel;
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductBasicDto;
import com.zalrotor.app.listing_screen.listing_screen.ProductDraft;
import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;
import com.zalrotor.app.order_checkout_tracking.data.MultiCartState;

import datastore.PreferenceKeys;

import ef.r1_2;

import holder.StateHolder;

import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ScreenEffectLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Fixed at construction and shared by create, invoke and invokeSuspend, so all three must
     * agree on what each index casts its fields to.
     */
    public final int caseIndex;
    /**
     * Not final because, for cases 1 and 4 through 12, create fills it after construction with the
     * first argument given to invoke.
     */
    public Object payload;
    public final Object captured;
    public final Object extra;

    /**
     * Used where the payload is already known when the lambda is built; the arity 2 given to super
     * matches the two-argument invoke.
     */
    public ScreenEffectLambda(Object payload, Object captured, Object extra, kotlin.coroutines.Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.captured = captured;
        this.extra = extra;
    }

    /**
     * Leaves payload null; create assigns it straight after building the copy.
     */
    public ScreenEffectLambda(Object captured, Object extra, kotlin.coroutines.Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.captured = captured;
        this.extra = extra;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation current) {
        // Every branch returns a new instance bound to the given completion, so repeated invokes
        // never share a payload. The default builds index 15, so any index above 14 behaves as
        // index 15 in the copy.
        switch (caseIndex) {
            case 0: return new ScreenEffectLambda((CheckoutUiState) payload, (kotlin.jvm.functions.Function0) captured, (MutableState) extra, current, 0);
            case 1: ScreenEffectLambda cont1 = new ScreenEffectLambda((List) captured, (ProductRepositoryImpl) extra, current, 1); cont1.payload = obj; return cont1;
            case 2: return new ScreenEffectLambda((State) payload, (ViewItemViewModel) captured, (String) extra, current, 2);
            case 3: return new ScreenEffectLambda((Context) payload, (kotlin.jvm.functions.Function0) captured, (State) extra, current, 3);
            case 4: ScreenEffectLambda cont4 = new ScreenEffectLambda((Context) captured, (Uri) extra, current, 4); cont4.payload = obj; return cont4;
            case 5: ScreenEffectLambda cont5 = new ScreenEffectLambda((CreatePostViewModel) captured, (CreatePostState) extra, current, 5); cont5.payload = obj; return cont5;
            case 6: ScreenEffectLambda cont6 = new ScreenEffectLambda((String) captured, (ZalrotorDataStore) extra, current, 6); cont6.payload = obj; return cont6;
            case 7: ScreenEffectLambda cont7 = new ScreenEffectLambda((ZalrotorDataStore) captured, (AccountPreferences) extra, current, 7); cont7.payload = obj; return cont7;
            case 8: ScreenEffectLambda cont8 = new ScreenEffectLambda((ZalrotorDataStore) captured, (MultiCartState) extra, current, 8); cont8.payload = obj; return cont8;
            case 9: ScreenEffectLambda cont9 = new ScreenEffectLambda((ZalrotorDataStore) captured, (NeededDraft) extra, current, 9); cont9.payload = obj; return cont9;
            case 10: ScreenEffectLambda cont10 = new ScreenEffectLambda((ZalrotorDataStore) captured, (ProductDraft) extra, current, 10); cont10.payload = obj; return cont10;
            case 11: ScreenEffectLambda cont11 = new ScreenEffectLambda((ZalrotorDataStore) captured, (ZalrotorUser) extra, current, 11); cont11.payload = obj; return cont11;
            case 12: ScreenEffectLambda cont12 = new ScreenEffectLambda((CommunityViewModel) captured, (MutableState) extra, current, 12); cont12.payload = obj; return cont12;
            case 13: return new ScreenEffectLambda((State) payload, (kotlin.jvm.functions.Function1) captured, (MainViewModel) extra, current, 13);
            case 14: return new ScreenEffectLambda((String) payload, (NeededViewModel) captured, (String) extra, current, 14);
            default: return new ScreenEffectLambda((StateHolder) payload, (String) captured, (String) extra, current, 15);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cases 6 through 11 cast the first argument to v1.a_2 and the rest to CoroutineScope; a
        // mismatched argument throws ClassCastException before create runs.
        switch (caseIndex) {
            case 0: return ((ScreenEffectLambda) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1: return ((ScreenEffectLambda) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2: return ((ScreenEffectLambda) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 3: return ((ScreenEffectLambda) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 4: return ((ScreenEffectLambda) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 5: return ((ScreenEffectLambda) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 6: return ((ScreenEffectLambda) create((v1.a_2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 7: return ((ScreenEffectLambda) create((v1.a_2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 8: return ((ScreenEffectLambda) create((v1.a_2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 9: return ((ScreenEffectLambda) create((v1.a_2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 10: return ((ScreenEffectLambda) create((v1.a_2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 11: return ((ScreenEffectLambda) create((v1.a_2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 12: return ((ScreenEffectLambda) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 13: return ((ScreenEffectLambda) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 14: return ((ScreenEffectLambda) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default: return ((ScreenEffectLambda) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        int caseIndex = this.caseIndex;
        Object captured = this.captured;
        Object extra = this.extra;

        switch (caseIndex) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                CheckoutUiState uiState = (CheckoutUiState) payload;
                // When the event is set, the sheet state is cleared to false and the static
                // checkoutReady and addressDefaults fields are reset before the callback runs, so
                // the callback already sees the reset values.
                if (uiState.closeAddressSheetEvent) {
                    MutableState mutableState = (MutableState) extra;
                    mutableState.setValue(Boolean.FALSE);
                    CheckoutScreenKt.checkoutReady = false;
                    CheckoutScreenKt.addressDefaults = new CheckoutAddressDraft();
                    ((kotlin.jvm.functions.Function0) captured).invoke();
                }
                return kotlin.Unit.INSTANCE;

            case 1:
                // The scope comes from invoke through create.
                kotlinx.coroutines.CoroutineScope productImageScope = (kotlinx.coroutines.CoroutineScope) payload;
                kotlin.ResultKt.throwOnFailure(obj);
                Iterable productImages = (Iterable) captured;
                ProductRepositoryImpl productRepoImage = (ProductRepositoryImpl) extra;
                // Yields one element per upload, in iteration order. Each ProductImageUpload is
                // wrapped in a ProductFlowCoroutine bound to the repository and handed with the
                // scope to de.e0.f, and the collected results are returned. An empty upload list
                // returns an empty list.
                Collection destination = new ArrayList(ia.u.X(productImages, 10));
                Iterator iterator = productImages.iterator();
                while (iterator.hasNext()) {
                    destination.add(de.e0.f(productImageScope, null, new ProductFlowCoroutine(productRepoImage, (ProductImageUpload) iterator.next(), null), 3));
                }
                return destination;

            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                // Reads the current ProgressiveProductData; while its basic part is still null, no
                // seller products are requested.
                ProductBasicDto basicProduct = ((ProgressiveProductData) ((State) payload).getValue()).basic;
                if (basicProduct != null) {
                    ((ViewItemViewModel) captured).loadSellerProducts(basicProduct.getSellerId(), (String) extra);
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;

            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                // Only a successful post shows the short toast, since a duration of 0 is
                // Toast.LENGTH_SHORT, and then runs the callback; otherwise nothing happens.
                if (((CreatePostState) ((State) extra).getValue()).postCreatedSuccessfully) {
                    Toast.makeText((Context) payload, "Posted successfully!", 0).show();
                    ((kotlin.jvm.functions.Function0) captured).invoke();
                }
                return kotlin.Unit.INSTANCE;

            case 4:
                kotlin.ResultKt.throwOnFailure(obj);
                Context context = (Context) captured;
                Uri uri = (Uri) extra;
                // Returns null when no frame can be read from the video.
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(context, uri);
                        // getFrameAtTime takes microseconds, so this asks for the sync frame
                        // nearest to one second in. If that yields null, the sync frame nearest to
                        // the start is tried.
                        Bitmap frame = retriever.getFrameAtTime(1000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (frame == null) frame = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        return frame;
                    } finally {
                        // The retriever is released whether a frame was found or an exception was
                        // thrown. The outer catch then turns any throwable, including one from
                        // setDataSource or release, into a null result.
                        retriever.release();
                    }
                } catch (Throwable th) {
                    return null;
                }

            case 5:
                kotlin.ResultKt.throwOnFailure(obj);
                MediaMetadataRetriever mediaMetadataRetriever = null;
                long durationMs = 0L;
                try {
                    mediaMetadataRetriever = new MediaMetadataRetriever();
                    // Only the first selected media URI is read. An empty selection makes first
                    // throw NoSuchElementException, which is caught and logged, and the result
                    // stays 0.
                    mediaMetadataRetriever.setDataSource(((CreatePostViewModel) captured).context, (Uri) kotlin.collections.CollectionsKt.first(((CreatePostState) extra).selectedMediaUris));
                    // The metadata string for key 9 is converted with ud.r_2.L; a null string or a
                    // null conversion leaves durationMs at 0.
                    String str = mediaMetadataRetriever.extractMetadata(9);
                    if (str != null) {
                        Long l = ud.r_2.L(str);
                        if (l != null) {
                            durationMs = l.longValue();
                        }
                    }
                } catch (Exception e) {
                    Log.w("CreatePostVM", "Unable to read selected video duration", e);
                } finally {
                    // Failures while releasing the retriever are ignored.
                    if (mediaMetadataRetriever != null) {
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Throwable ignored) {
                        }
                    }
                }
                // The result is 0 whenever the retriever could not be created, opened or read, so
                // callers cannot tell a failure from a zero value.
                return new Long(durationMs);

            case 6:
                String query = (String) captured;
                ff.d_2 recentJson = ((ZalrotorDataStore) extra).b;
                v1.a_2 preferences = (v1.a_2) payload;
                kotlin.ResultKt.throwOnFailure(obj);
                // The stored JSON is decoded into a list of strings. A missing key, a decoding
                // exception or a null decode all leave ia.y_2.i as the starting list.
                String recentData = (String) preferences.b(PreferenceKeys.recentSearchesJson);
                Iterable recentResults = ia.y_2.i;
                if (recentData != null) {
                    Iterable decoded;
                    try {
                        decoded = (List) recentJson.c(recentData, new ef.d_2(r1_2.a, 0));
                    } catch (Exception e) {
                        decoded = recentResults;
                    }
                    if (decoded != null) recentResults = decoded;
                }
                ArrayList otherResults = new ArrayList();
                // Keeps only entries for which ud.r_2.B(entry, query, true) is false, so matching
                // entries are dropped before the query is put back in front.
                for (Object recent : recentResults) {
                    if (!ud.r_2.B((String) recent, query, true)) {
                        otherResults.add(recent);
                    }
                }
                // The new query goes first; at most 15 recent searches are kept.
                preferences.e(PreferenceKeys.recentSearchesJson, recentJson.e(new ef.d_2(r1_2.a, 0), kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.plus(i5.g_2.B(ud.k.D0(query).toString()), otherResults), 15)));
                return kotlin.Unit.INSTANCE;

            // Cases 7 through 11 follow one pattern: extra is encoded with its companion
            // serializer through the data store's codec field b and written under one fixed key.
            // They differ only in the key and the type.
            case 7:
                v1.a_2 preferencesSeven = (v1.a_2) payload;
                kotlin.ResultKt.throwOnFailure(obj);
                v1.c_2 key = PreferenceKeys.accountPreferencesJson;
                ff.d_2 codecSeven = ((ZalrotorDataStore) captured).b;
                preferencesSeven.e(key, codecSeven.e(AccountPreferences.Companion.serializer(), (AccountPreferences) extra));
                return kotlin.Unit.INSTANCE;

            case 8:
                v1.a_2 preferencesEight = (v1.a_2) payload;
                kotlin.ResultKt.throwOnFailure(obj);
                v1.c_2 cartKey = PreferenceKeys.multiCartStateV1;
                ff.d_2 codecEight = ((ZalrotorDataStore) captured).b;
                preferencesEight.e(cartKey, codecEight.e(MultiCartState.Companion.serializer(), (MultiCartState) extra));
                return kotlin.Unit.INSTANCE;

            case 9:
                v1.a_2 preferencesNine = (v1.a_2) payload;
                kotlin.ResultKt.throwOnFailure(obj);
                v1.c_2 neededKey = PreferenceKeys.neededDraftV2;
                ff.d_2 codecNine = ((ZalrotorDataStore) captured).b;
                preferencesNine.e(neededKey, codecNine.e(NeededDraft.Companion.serializer(), (NeededDraft) extra));
                return kotlin.Unit.INSTANCE;

            case 10:
                v1.a_2 preferencesTen = (v1.a_2) payload;
                kotlin.ResultKt.throwOnFailure(obj);
                v1.c_2 productKey = PreferenceKeys.productDraftV1;
                ff.d_2 codecTen = ((ZalrotorDataStore) captured).b;
                preferencesTen.e(productKey, codecTen.e(ProductDraft.Companion.serializer(), (ProductDraft) extra));
                return kotlin.Unit.INSTANCE;

            case 11:
                v1.a_2 preferencesEleven = (v1.a_2) payload;
                kotlin.ResultKt.throwOnFailure(obj);
                v1.c_2 userKey = PreferenceKeys.userSessionJson;
                ff.d_2 codecEleven = ((ZalrotorDataStore) captured).b;
                preferencesEleven.e(userKey, codecEleven.e(ZalrotorUser.Companion.serializer(), (ZalrotorUser) extra));
                return kotlin.Unit.INSTANCE;

            case 12:
                kotlinx.coroutines.CoroutineScope scopeTwelve = (kotlinx.coroutines.CoroutineScope) payload;
                kotlin.ResultKt.throwOnFailure(obj);
                // Starts ScreenEffects with index 19 as a child of the payload scope, with default
                // start, and returns at once without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(scopeTwelve, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScreenEffects((CommunityViewModel) captured, (MutableState) extra, null, 19));
                return kotlin.Unit.INSTANCE;

            case 13:
                kotlin.ResultKt.throwOnFailure(obj);
                // A null route does nothing. Otherwise the navigation callback runs before
                // consumeDeepLinkRoute and the log line, so a callback that throws leaves the
                // route unconsumed.
                ZalrotorRoute route = (ZalrotorRoute) ((State) payload).getValue();
                if (route != null) {
                    ((kotlin.jvm.functions.Function1) captured).invoke(route);
                    ((MainViewModel) extra).consumeDeepLinkRoute();
                    Log.d("DeepLink", "Navigated to " + route + " and consumed event.");
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;

            case 14:
                kotlin.ResultKt.throwOnFailure(obj);
                String country = (String) payload;
                // An empty country skips the update; a null payload would throw on length().
                if (country.length() > 0) {
                    ((NeededViewModel) captured).updateContext(country, (String) extra);
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;

            default:
                kotlin.ResultKt.throwOnFailure(obj);
                String storeKey = (String) captured;
                String value = (String) extra;
                ((PreferenceStore) ((Dispatcher) ((StateHolder) payload).store)).putPreference(storeKey, value);
                return kotlin.Unit.INSTANCE;
        }
    }
}

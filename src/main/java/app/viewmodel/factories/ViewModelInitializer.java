/*
 * Packs many unrelated one-argument callbacks into one Function1. The kind, fixed at construction,
 * picks the branch of invoke, and target is the context object that branch casts to its own type.
 * The argument is cast per branch too, so a mismatched pairing fails with ClassCastException.
 * Branches 0 to 2 check a key, 3 to 10 update panel, request, deferred and paging state, and 11 to
 * 27 build view models from a navigation route and providers. Branch 28 runs a list of encoders,
 * and any other kind forwards to a drag-and-drop handler.
 */
package app.viewmodel.factories;

import app.coroutines.ItemPair;
import app.coroutines.PairHolder;

import app.coroutines4.ComposeNodeHelper;
import app.coroutines4.FunctionsRequest;
import app.coroutines4.PayoutsScreenKt;

import app.coroutines5.BlockMode;
import app.coroutines5.FailureState;
import app.coroutines5.LoadEventHolder;
import app.coroutines5.LoadStates;
import app.coroutines5.LoadType;
import app.coroutines5.NotLoading;
import app.coroutines5.PageEvent;
import app.coroutines5.PagingController;
import app.coroutines5.RefreshState;

import kotlin.jvm.functions.Function1;

import app.messages.ui.DataSourceHolder;

import app.ui.lambdas.GameRepository;
import app.ui.lambdas.TetrisDataSourceHolder;

import app.ui.actions.ProfileRepositories;
import app.ui.actions.ProfileRepositoriesHolder;

import app.ui.team.StateHolder;

import app.search.ui.SearchViewModelFactory;

import app.selling.settings.SettingsSource;

import app.state2.PanelState;

import app.panel.PanelValue;

import app.chart.DashboardStateHolder;

import app.database.dao.ProductChatDaoImpl;

import app.selling.myProducts.ScreenStateHolder;

import app.ordermanagement.ProviderHolder;

import app.reviews.writeReview.WriteReviewDependencies;

import app.community.presentation.ValueHolder;

import app.listing.ModelSelectionHolder;

import app.needed.repository.NeededRepository;

import app.upload.ImageUploader;

import app.format.FormatEntry;
import app.format.FormatRegistry;

import app.board.BoardState;

import app.async.DeferredHolder;

import dagger.internal.Provider;

import app.lang.LazyValue;
import kotlin.Unit;

import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardViewModel;
import com.zalrotor.app.authentication.userProfile.UserProfileViewModel;
import com.zalrotor.app.community.presentation.LikesListViewModel;
import com.zalrotor.app.listing_screen.selection_screens.ProductModelSelectionViewModel;
import com.zalrotor.app.messages.presentation.ConversationViewModel;
import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel;
import com.zalrotor.app.reviews.writeReview.WriteReviewViewModel;
import com.zalrotor.app.selling.myProducts.MyProductsViewModel;
import com.zalrotor.app.selling.orderManagement.OrderManagementViewmodel;
import com.zalrotor.app.selling.productMetrics.ProductMetricsViewModel;
import com.zalrotor.app.selling.productMetrics.ProductMetricsDataSource;
import com.zalrotor.app.selling.sellerDashboard.SellerDashboardViewModel;
import com.zalrotor.app.selling.sellerSettings.SellerSettingsViewModel;
import com.zalrotor.app.selling.teamManangement.TeamManagementViewModel;
import com.zalrotor.app.selling.data.SellerRepository;
import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.community.data.repository.CommunityRepository;
import com.zalrotor.app.messages.data.ChatMarker;
import com.zalrotor.app.payment.data.repository.PayoutDataMarker;
import com.zalrotor.app.reviews.data.ReviewDataMarker;
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener;

import android.net.Uri;

import androidx.compose.foundation.content.ReceiveContentNode;
import androidx.compose.ui.draganddrop.DragAndDropEvent;

import java.util.ArrayList;

import javax.crypto.SecretKey;

public final class ViewModelInitializer implements Function1 {
    /**
     * Branch selector read on every invoke; values outside 0 to 28 fall through to the default
     * branch.
     */
    public final int kind;
    /**
     * Context object whose expected type depends on kind.
     */
    public final Object target;

    public ViewModelInitializer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 1 and 2 behave alike: they null-check the key argument and the
                // dispatcher's registry, then return a new TaggedCallbackHolder(23).
                SecretKey secretKey = (SecretKey) obj;
                secretKey.getClass();
                ((StorageRequestDispatcher) this.target).registry.getClass();
                return new TaggedCallbackHolder(23);
            case 1:
                ((SecretKey) obj).getClass();
                ((StorageRequestDispatcher) this.target).registry.getClass();
                return new TaggedCallbackHolder(23);
            case 2:
                SecretKey secretKey2 = (SecretKey) obj;
                secretKey2.getClass();
                ((StorageRequestDispatcher) this.target).registry.getClass();
                return new TaggedCallbackHolder(23);
            // Stores the argument as the panel's initial value and returns Unit.
            case 3:
                ((PanelState) this.target).initial.setValue((PanelValue) obj);
                return Unit.INSTANCE;
            case 4:
                FunctionsRequest functionsRequest = (FunctionsRequest) this.target;
                LazyValue lazyCloseable = functionsRequest.lazyCloseable;
                Throwable error = (Throwable) obj;
                // A null throwable means normal completion, so only a real error is wrapped and
                // delivered to the handler.
                if (error != null) {
                    functionsRequest.handler.deliver(new PayoutsScreenKt(error));
                }
                // Checking isInitialized first closes the helper only if it was ever created,
                // rather than forcing its creation just to close it.
                if (lazyCloseable.isInitialized()) {
                    ((ComposeNodeHelper) lazyCloseable.getValue()).close();
                }
                return Unit.INSTANCE;
            case 5:
                LoadEventHolder loadEventHolder = (LoadEventHolder) obj;
                loadEventHolder.getClass();
                // Acts as a filter that is true only when the event's load type is the one held in
                // target. For example, a target of APPEND matches APPEND events and rejects
                // REFRESH and PREPEND.
                return Boolean.valueOf(loadEventHolder.loadType == ((LoadType) this.target));
            case 6:
                // The cause is not passed on; the board deferred is cancelled with a null cause in
                // every case.
                Throwable cause = (Throwable) obj;
                ((BoardState) ((DeferredHolder) this.target).deferred).cancel(null);
                return Unit.INSTANCE;
            // Closes the target page event with no cause and returns Unit.
            case 7:
                ((PageEvent) this.target).close(null);
                return Unit.INSTANCE;
            case 8:
                // Restarts paging from the controller's current load states, recording in the
                // target list which load types were collected.
                PagingController pagingController = (PagingController) obj;
                pagingController.getClass();
                LoadStates loadStates = pagingController.getStates();
                // An idle refresh means only REFRESH is added to the list; otherwise idle append
                // and prepend are added one by one. For example, with refresh and append idle and
                // prepend loading, the list gains [REFRESH] while APPEND is still marked loading.
                boolean refreshNotLoading = loadStates.refresh instanceof NotLoading;
                NotLoading[] slots = pagingController.slots;
                ArrayList loadTypes = (ArrayList) this.target;
                // Both branches null every slot, so the slots end up empty whatever the refresh
                // state. Only the idle-refresh branch also unblocks REFRESH.
                if (refreshNotLoading) {
                    int length = slots.length;
                    int i = 0;
                    while (i < length) {
                        slots[i] = null;
                        i++;
                    }
                    LoadType loadType = LoadType.REFRESH;
                    loadTypes.add(loadType);
                    pagingController.setBlockMode(loadType, BlockMode.UNBLOCKED);
                } else {
                    int length2 = slots.length;
                    int i = 0;
                    while (i < length2) {
                        slots[i] = null;
                        i++;
                    }
                }
                // markLoading runs for an idle append whatever the refresh state; only adding it
                // to the list depends on refresh being busy.
                if (loadStates.append instanceof NotLoading) {
                    LoadType loadType2 = LoadType.APPEND;
                    if (!refreshNotLoading) {
                        loadTypes.add(loadType2);
                    }
                    pagingController.markLoading(loadType2);
                }
                // Same rule as append, applied to prepend.
                if (loadStates.prepend instanceof NotLoading) {
                    LoadType loadType3 = LoadType.PREPEND;
                    if (!refreshNotLoading) {
                        loadTypes.add(loadType3);
                    }
                    pagingController.markLoading(loadType3);
                }
                return Unit.INSTANCE;
            case 9:
                // Applies a refresh result, marking REFRESH first. An empty result sets all three
                // directions to COMPLETED and clears pending, while a non-empty one unblocks only
                // prepend and append and leaves REFRESH's block mode as it was.
                RefreshState refreshState = (RefreshState) this.target;
                PagingController pagingController2 = (PagingController) obj;
                LoadType loadType4 = LoadType.REFRESH;
                pagingController2.markLoading(loadType4);
                boolean empty = refreshState.empty;
                LoadType loadType5 = LoadType.APPEND;
                LoadType loadType6 = LoadType.PREPEND;
                if (empty) {
                    BlockMode blockMode = BlockMode.COMPLETED;
                    pagingController2.setBlockMode(loadType4, blockMode);
                    pagingController2.setBlockMode(loadType6, blockMode);
                    pagingController2.setBlockMode(loadType5, blockMode);
                    pagingController2.pending.clear();
                } else {
                    BlockMode blockMode2 = BlockMode.UNBLOCKED;
                    pagingController2.setBlockMode(loadType6, blockMode2);
                    pagingController2.setBlockMode(loadType5, blockMode2);
                }
                // Prepend and append states are reset to null in both cases. The result is true
                // when the controller still has a last item.
                pagingController2.setState(loadType6, null);
                pagingController2.setState(loadType5, null);
                return Boolean.valueOf(pagingController2.getLastItem() != null);
            case 10:
                // Records a refresh failure: the REFRESH state becomes NotLoading carrying the
                // error, and the result again reports whether a last item exists.
                FailureState failureState = (FailureState) this.target;
                PagingController pagingController3 = (PagingController) obj;
                LoadType loadType7 = LoadType.REFRESH;
                pagingController3.markLoading(loadType7);
                pagingController3.setState(loadType7, new NotLoading(failureState.error));
                return Boolean.valueOf(pagingController3.getLastItem() != null);
            case 11:
                // Kinds 11 to 27 follow one pattern. Each null-checks the dependency holder, reads
                // ids from the route in target, and calls get() on each provider at this moment.
                // The results are passed in the exact order the view model constructor declares.
                DataSourceHolder dataSourceHolder = (DataSourceHolder) obj;
                dataSourceHolder.getClass();
                ZalrotorRoute.ConversationRoute conversationRoute = (ZalrotorRoute.ConversationRoute) this.target;
                String conversationId = conversationRoute.getConversationId();
                String otherUserId = conversationRoute.getOtherUserId();
                ItemPair itemPair = dataSourceHolder.source;
                // The pair's first provider must yield chat data and its second user data, or the
                // casts fail.
                return new ConversationViewModel((ChatMarker) itemPair.first.get(), (UserRepositoryDefaults) itemPair.second.get(), conversationId, otherUserId);
            // Forwards the picked image URI to the conversation view model held in target.
            case 12:
                ((ConversationViewModel) this.target).onImageSelected((Uri) obj);
                return Unit.INSTANCE;
            case 13:
                SearchViewModelFactory searchViewModelFactory = (SearchViewModelFactory) obj;
                searchViewModelFactory.getClass();
                ZalrotorRoute.SearchInUniverseRoute searchInUniverseRoute = (ZalrotorRoute.SearchInUniverseRoute) this.target;
                // The universe key fills both the first and the last argument. The two slots that
                // kind 15 takes from the route get 0L and null, and the flag is false.
                return searchViewModelFactory.create(searchInUniverseRoute.getUniverseKey(), 0L, null, searchInUniverseRoute.getInitialQuery(), false, searchInUniverseRoute.getUniverseKey());
            case 14:
                SettingsSource settingsSource = (SettingsSource) obj;
                settingsSource.getClass();
                ZalrotorRoute.SellerSettingsRoute sellerSettingsRoute = (ZalrotorRoute.SellerSettingsRoute) this.target;
                String sellerAccountId = sellerSettingsRoute.getSellerAccountId();
                ProfileRepositories profileRepositories = settingsSource.source;
                // Providers are read first, second, third for seller, dispatcher and user
                // dependencies, followed by the seller account id.
                return new SellerSettingsViewModel((SellerRepository) profileRepositories.firstSource.get(), (DispatcherProvider) profileRepositories.secondSource.get(), (UserRepositoryDefaults) profileRepositories.thirdSource.get(), sellerAccountId);
            case 15:
                SearchViewModelFactory searchViewModelFactory2 = (SearchViewModelFactory) obj;
                searchViewModelFactory2.getClass();
                ZalrotorRoute.SearchInCategoryRoute searchInCategoryRoute = (ZalrotorRoute.SearchInCategoryRoute) this.target;
                // Uses the same factory as kind 13, but category and specialization come from the
                // route and the last argument is the literal "public".
                return searchViewModelFactory2.create(searchInCategoryRoute.getUniverseKey(), searchInCategoryRoute.getCategoryId(), searchInCategoryRoute.getSpecializationId(), searchInCategoryRoute.getInitialQuery(), false, "public");
            case 16:
                ProfileRepositoriesHolder profileRepositoriesHolder = (ProfileRepositoriesHolder) obj;
                profileRepositoriesHolder.getClass();
                ZalrotorRoute.UserProfile userProfile = (ZalrotorRoute.UserProfile) this.target;
                String userId = userProfile.getUserId();
                ProfileRepositories profileRepositories2 = profileRepositoriesHolder.sources;
                return new UserProfileViewModel((UserRepositoryDefaults) profileRepositories2.firstSource.get(), (CommunityRepository) profileRepositories2.secondSource.get(), userId, (ChatMarker) profileRepositories2.thirdSource.get());
            case 17:
                SearchViewModelFactory searchViewModelFactory3 = (SearchViewModelFactory) obj;
                searchViewModelFactory3.getClass();
                ZalrotorRoute.SearchNeededRoute searchNeededRoute = (ZalrotorRoute.SearchNeededRoute) this.target;
                // Here "public" goes first, the category slots stay 0L and null, the query is
                // null, the flag is true and the community id goes last.
                return searchViewModelFactory3.create("public", 0L, null, null, true, searchNeededRoute.getCommunityId());
            case 18:
                WriteReviewDependencies writeReviewDependencies = (WriteReviewDependencies) obj;
                writeReviewDependencies.getClass();
                ZalrotorRoute.WriteReviewRoute writeReviewRoute = (ZalrotorRoute.WriteReviewRoute) this.target;
                String orderId = writeReviewRoute.getOrderId();
                String productId = writeReviewRoute.getProductId();
                ProfileRepositories profileRepositories3 = writeReviewDependencies.repositories;
                return new WriteReviewViewModel((ReviewDataMarker) profileRepositories3.firstSource.get(), (ImageUploader) profileRepositories3.secondSource.get(), (UserRepositoryDefaults) profileRepositories3.thirdSource.get(), orderId, productId);
            case 19:
                ValueHolder valueHolder = (ValueHolder) obj;
                valueHolder.getClass();
                ZalrotorRoute.LikesList likesList = (ZalrotorRoute.LikesList) this.target;
                String postId = likesList.getPostId();
                boolean isNeededType = likesList.isNeededType();
                ItemPair itemPair2 = valueHolder.data;
                // Both repositories are resolved regardless of isNeededType, which is passed
                // through as read from the route.
                return new LikesListViewModel((CommunityRepository) itemPair2.first.get(), (NeededRepository) itemPair2.second.get(), postId, isNeededType);
            case 20:
                DashboardStateHolder dashboardStateHolder = (DashboardStateHolder) obj;
                dashboardStateHolder.getClass();
                ZalrotorRoute.SellerDashboardRoute sellerDashboardRoute = (ZalrotorRoute.SellerDashboardRoute) this.target;
                String sellerAccountId2 = sellerDashboardRoute.getSellerAccountId();
                ProductChatDaoImpl productChatDaoImpl = dashboardStateHolder.state;
                // The four providers sit in the holder's owner, store, cache and state fields and
                // are read in that order for the seller, payout, dispatcher and user dependencies.
                return new SellerDashboardViewModel((SellerRepository) ((Provider) productChatDaoImpl.owner).get(), (PayoutDataMarker) ((Provider) productChatDaoImpl.store).get(), (DispatcherProvider) ((Provider) productChatDaoImpl.cache).get(), (UserRepositoryDefaults) ((Provider) productChatDaoImpl.state).get(), sellerAccountId2);
            case 21:
                ProductMetricsDataSource productMetricsDataSource = (ProductMetricsDataSource) obj;
                productMetricsDataSource.getClass();
                ZalrotorRoute.ProductMetricsDetailRoute productMetricsDetailRoute = (ZalrotorRoute.ProductMetricsDetailRoute) this.target;
                // Only one provider is resolved, reached through source.provider; the product id
                // and title both come from the route.
                return new ProductMetricsViewModel((SellerRepository) productMetricsDataSource.source.provider.get(), productMetricsDetailRoute.getProductId(), productMetricsDetailRoute.getProductTitle());
            case 22:
                // Kinds 22 to 24 differ only in route and view model type. A seller or payout
                // provider comes first, the user provider second, then the seller account id.
                ProviderHolder providerHolder = (ProviderHolder) obj;
                providerHolder.getClass();
                ZalrotorRoute.SellerOrderManagementRoute sellerOrderManagementRoute = (ZalrotorRoute.SellerOrderManagementRoute) this.target;
                String sellerAccountId3 = sellerOrderManagementRoute.getSellerAccountId();
                ItemPair itemPair3 = providerHolder.provider;
                return new OrderManagementViewmodel((SellerRepository) itemPair3.first.get(), (UserRepositoryDefaults) itemPair3.second.get(), sellerAccountId3);
            case 23:
                PairHolder pairHolder = (PairHolder) obj;
                pairHolder.getClass();
                ZalrotorRoute.PayoutSettingsRoute payoutSettingsRoute = (ZalrotorRoute.PayoutSettingsRoute) this.target;
                String sellerAccountId4 = payoutSettingsRoute.getSellerAccountId();
                ItemPair itemPair4 = pairHolder.pair;
                return new PayoutSettingsViewModel((PayoutDataMarker) itemPair4.first.get(), (UserRepositoryDefaults) itemPair4.second.get(), sellerAccountId4);
            case 24:
                StateHolder stateHolder = (StateHolder) obj;
                stateHolder.getClass();
                ZalrotorRoute.TeamManagementRoute teamManagementRoute = (ZalrotorRoute.TeamManagementRoute) this.target;
                String sellerAccountId5 = teamManagementRoute.getSellerAccountId();
                ItemPair itemPair5 = stateHolder.state;
                return new TeamManagementViewModel((SellerRepository) itemPair5.first.get(), (UserRepositoryDefaults) itemPair5.second.get(), sellerAccountId5);
            case 25:
                TetrisDataSourceHolder tetrisDataSourceHolder = (TetrisDataSourceHolder) obj;
                tetrisDataSourceHolder.getClass();
                ZalrotorRoute.GameLeaderboardRoute gameLeaderboardRoute = (ZalrotorRoute.GameLeaderboardRoute) this.target;
                String gameId = gameLeaderboardRoute.getGameId();
                // The game id from the route is the only value besides the single repository
                // provider.
                return new LeaderboardViewModel((GameRepository) tetrisDataSourceHolder.dataSource.provider.get(), gameId);
            case 26:
                ScreenStateHolder screenStateHolder = (ScreenStateHolder) obj;
                screenStateHolder.getClass();
                ZalrotorRoute.MyProductsRoute myProductsRoute = (ZalrotorRoute.MyProductsRoute) this.target;
                String sellerAccountId6 = myProductsRoute.getSellerAccountId();
                ProfileRepositories profileRepositories4 = screenStateHolder.source;
                // Unlike kind 14, the user provider is second and the dispatcher third here,
                // matching this constructor's parameter order.
                return new MyProductsViewModel((SellerRepository) profileRepositories4.firstSource.get(), (UserRepositoryDefaults) profileRepositories4.secondSource.get(), (DispatcherProvider) profileRepositories4.thirdSource.get(), sellerAccountId6);
            case 27:
                ModelSelectionHolder modelSelectionHolder = (ModelSelectionHolder) obj;
                modelSelectionHolder.getClass();
                ZalrotorRoute.ProductModelSelectionScreen productModelSelectionScreen = (ZalrotorRoute.ProductModelSelectionScreen) this.target;
                String brandId = productModelSelectionScreen.getBrandId();
                // The brand id from the route selects which models the view model works with,
                // alongside one product repository provider.
                return new ProductModelSelectionViewModel((ProductRepositoryListener) modelSelectionHolder.value.provider.get(), brandId);
            case 28:
                // Encodes the argument once per registered entry, in list order, each with its own
                // encoder and field descriptor; an empty registry encodes nothing.
                for (FormatEntry formatEntry : (ArrayList<FormatEntry>) ((FormatRegistry) this.target).entries) {
                    formatEntry.encoder.encode(obj, formatEntry.fd);
                }
                return Unit.INSTANCE;
            default:
                // Any other kind treats target as a ReceiveContentNode and passes it the drag
                // event, returning whatever that call returns.
                return ReceiveContentNode.a((ReceiveContentNode) this.target, (DragAndDropEvent) obj);
        }
    }
}

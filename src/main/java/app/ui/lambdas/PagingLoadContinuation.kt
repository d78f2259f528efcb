/*
 * Runs many small suspend bodies through one class, picking the body by the integer switchIndex
 * given at construction. Each instance holds a receiver and one captured value, and the chosen
 * branch casts them to the types it needs. The Function2 entry point invoke calls create, which
 * builds a fresh instance for the completion and keeps the same index and captured value, and then
 * runs invokeSuspend on it at once. Every branch returns its result directly without storing a
 * resume point, so one call runs its body in a single pass. The receiver comes either from the
 * first constructor argument or from the create argument, depending on the index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.lambdas

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import authnavigation.AuthNavigationEvent
import coil.decode.BitmapFactoryDecoder
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisViewModel
import com.zalrotor.app.authentication.UserProductDto
import com.zalrotor.app.authentication.WorkspaceStatus
import com.zalrotor.app.authentication.model.UserIdentityEntity
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.community.presentation.CreatePostViewModel
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.home.home.ZalrotorViewModel
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.messages.model.Message
import com.zalrotor.app.messages.model.MessageEntity
import com.zalrotor.app.order_checkout_tracking.data.CartRepositoryImpl
import com.zalrotor.app.reviews.presentation.MyReviewsViewModel
import com.zalrotor.app.reviews.writeReview.WriteReviewViewModel
import com.zalrotor.app.search.ProductSearchResult
import com.zalrotor.app.selling.myProducts.MyProductsViewModel
import com.zalrotor.app.selling.productMetrics.ImpressionTrackerImpl
import com.zalrotor.app.selling.sellerDashboard.SellerDashboardViewModel
import com.zalrotor.app.selling.teamManangement.TeamManagementViewModel
import composer.ComposerFocusState
import dbconnection.ConnectionScopeImpl
import decoding.BitmapDecodeTask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lifecyclehost.LifecycleStateHolder
import myproducts.MyProductItem
import preferences.NgumiPreferenceKeys
import reviewtasks.MyReviewsTask
import settings.PreferredMode
import userstatus.hasElevatedAccess
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/** Single [SuspendLambda] carrying a site id + captured values; re-enters in [invokeSuspend]. */
class PagingLoadContinuation(
    val switchIndex: Int,
    val captured: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Argument the chosen branch reads as its input. It is set by the receiver constructor, or by
     * create for indexes outside the keep-list, and it stays null for the other constructors until
     * create assigns it.
     */
    var receiver: Any? = null

    /**
     * Always selects branch 3 and stores the Function2 block as the captured value; that branch
     * later casts it back to Function2 to launch it.
     */
    constructor(block: Function2<*, *, *>, completion: Continuation<Any?>?) : this(3, block, completion)

    /**
     * Used where the input is known at construction; with an index in the create keep-list, this
     * receiver survives into the copy that actually runs.
     */
    constructor(receiver: Any?, captured: Any?, completion: Continuation<Any?>?, switchIndex: Int) :
        this(switchIndex, captured, completion) {
        this.receiver = receiver
    }

    /**
     * Stores a single-argument block as the captured value; branch 13 invokes a Function1 captured
     * this way.
     */
    constructor(completion: Continuation<Any?>?, block: Function1<*, *>, switchIndex: Int) :
        this(switchIndex, block, completion)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> =
        PagingLoadContinuation(switchIndex, captured, completion as Continuation<Any?>)
            .also {
                // Some sites keep the receiver given at construction instead of the create argument.
                it.receiver = when (switchIndex) {
                    // For these indexes the copy inherits this instance's receiver and ignores
                    // value. For example, index 1 keeps the home view model passed at
                    // construction, while index 4 takes the MessageEntity handed to create.
                    0, 1, 5, 9, 10, 11, 14, 16, 17, 18, 20, 22, 23, 24 -> receiver
                    else -> value
                }
            }

    /**
     * p2 must be a Continuation or the cast throws. The result passed in is a placeholder, because
     * no branch reads its parameter.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PagingLoadContinuation).invokeSuspend(Result.success(Unit))

    /**
     * Dispatches on switchIndex; casts follow each site's contract, so a wrong receiver or
     * captured type fails with ClassCastException rather than being skipped.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The receiver is read once up front so every branch sees the same input.
        val args = receiver
        when (switchIndex) {
            0 -> {
                val s = args as TetrisGameState
                // Nothing happens until the state reports game over, so this body can run on every
                // state update.
                if (s.isGameOver) (captured as TetrisViewModel).handleGameOver()
                return Unit
            }
            1 -> {
                (args as ZalrotorViewModel).loadHomeData(captured as String, true)
                return Unit
            }
            // Mirrors the session's current mode into the home view model: loadHomeData gets the
            // captured string and true on every call.
            2 -> {
                val owner = captured as LifecycleCoroutineScopeImpl
                val registry = owner.lifecycle
                // Lifecycle.State orders DESTROYED below INITIALIZED, so this test fails only for
                // a destroyed lifecycle. In that case the scope is cancelled instead of adding an
                // observer that would never fire.
                if (registry.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    registry.addObserver(owner)
                } else {
                    (args as CoroutineScope).coroutineContext.cancel()
                }
                return Unit
            }
            3 -> {
                // The scope's interceptor is taken as a CoroutineDispatcher, so both the launched
                // block and the blocking wait run on that same dispatcher.
                val dispatcher = (args as CoroutineScope).coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
                val deferred = CompletableDeferred<Any?>()
                // UNDISPATCHED starts the block immediately in the calling thread up to its first
                // suspension, before the wait below begins; the block receives the deferred it is
                // expected to complete.
                GlobalScope.launch(
                    dispatcher,
                    CoroutineStart.UNDISPATCHED,
                    DeferredBlockLambda(deferred, captured as Function2<*, *, *>, null) as suspend CoroutineScope.() -> Unit,
                )
                // runBlocking is retried after each InterruptedException until the deferred
                // completes. Once it has completed, the loop exits and getCompleted returns its
                // value without blocking.
                while (!deferred.isCompleted) {
                    try {
                        return runBlocking(
                            dispatcher,
                            androidx.room.v0_2(1, deferred, null) as suspend CoroutineScope.() -> Any?,
                        )
                    } catch (e: InterruptedException) {
                        // interrupted while waiting: try again until the result is there
                    }
                }
                return deferred.getCompleted()
            }
            4 -> {
                // Copies the ten entity fields one for one into the UI Message, in constructor
                // order, with no conversion.
                val entity = args as MessageEntity
                return Message(
                    entity.id, entity.conversationId, entity.senderId, entity.content,
                    entity.createdAt, entity.messageType, entity.readAt, entity.isFromCurrentUser,
                    entity.isSending, entity.isFailed,
                )
            }
            5 -> {
                (args as AuthenticationViewModel).onPhoneChange((captured as MutableState<String>).value)
                return Unit
            }
            6 -> {
                val scope = args as CoroutineScope
                val model = captured as MyReviewsViewModel
                // Both review tasks are launched in the same scope, so they run concurrently and
                // are cancelled together with it. The third argument picks which task each one
                // runs.
                scope.launch(block = MyReviewsTask(model, null, 0) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = MyReviewsTask(model, null, 1) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            7 -> {
                val scopeContext = (args as CoroutineScope).coroutineContext
                val decodeTask = captured as BitmapDecodeTask
                // Any InterruptedException from the decode below is turned into a
                // CancellationException that keeps it as the cause, so coroutine code treats it as
                // cancellation.
                try {
                    val threadState = de.b2_2()
                    // The state object records the job from the scope's context, which ties the
                    // blocking decode to the job of the calling coroutine.
                    threadState.n = de.e0.x(scopeContext.job, true, threadState)
                    val stateUpdater = de.b2_2.o
                    while (true) {
                        // A nonzero state other than 2 or 3 is passed to de.b2_2.l. A zero state
                        // that fails compareAndSet is read again, so the decode starts only after
                        // one of these paths is taken.
                        val state = stateUpdater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                de.b2_2.l(state)
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        try {
                            return BitmapFactoryDecoder.a(decodeTask.decoder as BitmapFactoryDecoder)
                        } finally {
                            // k runs after the decode returns or throws, so the state object is
                            // released either way.
                            threadState.k()
                        }
                    }
                } catch (e: InterruptedException) {
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }
            8 -> {
                // A safe cast, so a null or missing identity reads as not banned: the chained
                // comparison to true turns null into false.
                val user = args as? UserIdentityEntity
                val vm = captured as WriteReviewViewModel
                vm._uiState.update { it.copy(isCommunityBanned = user?.status?.isCommunityBanned == true) }
                return Unit
            }
            9 -> {
                (args as AuthenticationViewModel)._navigationEvents.a(captured as AuthNavigationEvent)
                return Unit
            }
            10 -> {
                (args as ImpressionTrackerImpl).recordImpression((captured as ProductSearchResult).id)
                return Unit
            }
            11 -> {
                val holder = args as LifecycleStateHolder
                // The target state is set first, so applyState works from the new value.
                holder.targetState = captured as Lifecycle.State
                holder.applyState()
                return Unit
            }
            12 -> {
                val connection = (args as ConnectionScopeImpl).rawConnection()
                // Both connection branches unwrap the raw connection before handing it to the
                // captured function; 12 expects a room z instance, 13 any Function1.
                return (captured as androidx.room.z).invoke(connection)
            }
            13 -> {
                val connection = (args as ConnectionScopeImpl).rawConnection()
                return (captured as Function1<Any?, Any?>).invoke(connection)
            }
            14 -> {
                val dtos = args as List<UserProductDto>
                val vm = captured as MyProductsViewModel
                // Builds one item per DTO, keeping order. Missing numbers become 0 and missing
                // strings become empty, and a missing bump interval falls back to the view model's
                // content config, e.g. null with config 7 gives 7.
                return dtos.map { dto ->
                    MyProductItem(
                        id = dto.id,
                        title = dto.title,
                        image = dto.profileImageUrl,
                        price = dto.price ?: 0.toDouble(),
                        orders = dto.ordersCount ?: 0,
                        views = dto.timesSeen?.toInt() ?: 0,
                        phoneClicks = dto.phoneViews?.toInt() ?: 0,
                        quantity = dto.availableQuantity ?: 0,
                        dateListed = dto.createdAt ?: "",
                        status = dto.status ?: "",
                        bumpIntervalDays = dto.bumpIntervalDays ?: vm._contentConfig.value.bumpIntervalDays,
                        universeKey = dto.universeKey,
                        categoryId = dto.categoryId,
                        subcategoryId = dto.subcategoryId,
                    )
                }
            }
            15 -> {
                (captured as MutableState<String>).value = args as String
                return Unit
            }
            16 -> {
                val vm = args as ViewItemViewModel
                val id = captured as String
                // loadInitialData is called before loadProductProgressive, both with the same
                // product id.
                vm.loadInitialData(id)
                vm.loadProductProgressive(id)
                return Unit
            }
            17 -> {
                val vm = args as ViewItemViewModel
                // A failed checkout preparation is only logged under the view model's tag; the
                // caller still gets Unit and sees no error.
                try {
                    (vm.cartRepository as CartRepositoryImpl).prepareSingleItemCheckout(captured as Product)
                } catch (e: Exception) {
                    Log.e(vm.tag, "Failed to prepare single item for checkout", e)
                }
                return Unit
            }
            18 -> {
                val s = args as ComposerFocusState
                // Focus is requested when either target is set; with both null nothing happens.
                if (s.primaryTarget != null || s.secondaryTarget != null) (captured as FocusRequester).requestFocus()
                return Unit
            }
            19 -> {
                val user = args as? UserIdentityEntity
                (captured as CreatePostViewModel)._uiState.update { state ->
                    val status = user?.status
                    // A null status makes elevated and admin false. A toggle keeps its current
                    // value only while the matching right holds; otherwise it is forced off, so
                    // losing admin rights also clears adminOptionEnabled.
                    val elevated = status != null && hasElevatedAccess(status)
                    val admin = status?.isAdmin == true
                    state.copy(
                        elevatedOptionEnabled = if (elevated) state.elevatedOptionEnabled else false,
                        adminOptionEnabled = if (admin) state.adminOptionEnabled else false,
                        elevatedAccess = elevated,
                        isAdmin = admin,
                        isCommunityBanned = status?.isCommunityBanned == true,
                    )
                }
                return Unit
            }
            20 -> {
                (args as ImpressionTrackerImpl).recordImpression((captured as Product).id)
                return Unit
            }
            21 -> {
                val model = captured as SellerDashboardViewModel
                val identity = args as? UserIdentityEntity
                if (identity != null) {
                    val status = identity.status
                    // Any workspace whose role is not exactly "Personal" counts as business, so a
                    // user is treated as a seller even when isSeller is false.
                    val hasBusinessWorkspace = status.workspaces.any { it.userRole != "Personal" }
                    val isSeller = status.isSeller || hasBusinessWorkspace
                    model._isSeller.value = isSeller
                    if (isSeller) {
                        // Prefers the first business workspace; with none, the choice is left to
                        // ia.t_2.s0 applied to the workspace list, which may give null.
                        val workspace = status.workspaces.firstOrNull { it.userRole != "Personal" }
                            ?: ia.t_2.s0(status.workspaces) as WorkspaceStatus?
                        val accountId = model.cleanSellerAccountId(workspace?.workspaceId)
                        if (accountId != null) {
                            // For the same account the dashboard reloads only when no KPIs are
                            // loaded yet. Example: account "A" again with a loaded KPI list
                            // returns without a reload, while a switch to "B" stores B and
                            // reloads.
                            if (model.currentAccountId != null && model.currentAccountId == accountId) {
                                if (model.kpis.value.isEmpty()) {
                                    model.loadDashboardData(true)
                                }
                                return Unit
                            }
                            model.currentAccountId = accountId
                            model.loadDashboardData(true)
                        }
                    }
                }
                return Unit
            }
            22 -> {
                (args as CommunityPostDetailViewModel).loadData(captured as String)
                return Unit
            }
            23 -> {
                (captured as MutableState<Bitmap>).value = args as Bitmap
                return Unit
            }
            24 -> {
                val img = captured as MutableState<String?>
                if ((args as MutableState<String?>).value == null && img.value == "shop_to_shop") img.value = "public"
                return Unit
            }
            25 -> {
                // Runs only for a non-null identity; a null value leaves every listing field as it
                // is.
                val viewmodel = captured as ListingViewmodel
                val identity = args as? UserIdentityEntity
                if (identity != null) {
                    val user = identity.user
                    if (user != null) {
                        // County and area are filled only while empty, so values already chosen in
                        // the form are not replaced.
                        if (viewmodel.userCounty.value == null) {
                            viewmodel.userCounty.value = user.county
                        }
                        if (viewmodel.userArea.value == null) {
                            viewmodel.userArea.value = user.area
                        }
                    }
                    val status = identity.status
                    viewmodel._contentConfig.value = status.contentConfig
                    val maxTitleChars = status.contentConfig.maxTitleChars
                    viewmodel.title.value =
                        ud.k.A0(if (maxTitleChars < 1) 1 else maxTitleChars, viewmodel.title.value)
                    val maxDescriptionChars = status.contentConfig.maxDescriptionChars
                    viewmodel.description.value =
                        ud.k.A0(if (maxDescriptionChars < 1) 1 else maxDescriptionChars, viewmodel.description.value)
                    val hasBusinessWorkspace = status.workspaces.any { viewmodel.isBusinessWorkspace(it) }
                    viewmodel._isActiveSeller.value = status.isSeller || hasBusinessWorkspace
                    val activeWorkspaceId = identity.activeWorkspaceId
                    // Read before the new workspace id is stored, so the comparison at the end can
                    // detect a change.
                    val previousWorkspaceId = viewmodel._activeWorkspaceId.value
                    val workspace = viewmodel.resolveListingWorkspace(status.workspaces, activeWorkspaceId)
                    val workspaceId = workspace?.workspaceId
                    viewmodel._activeWorkspaceId.value = workspaceId
                    viewmodel._selectedIdentityName.value = workspace?.businessName ?: "Personal Account"
                    // A business workspace uses its own delivery flag; a personal account or no
                    // workspace falls back to the content config flag.
                    viewmodel._canOfferDelivery.value =
                        if (workspace != null && viewmodel.isBusinessWorkspace(workspace)) workspace.canOfferDelivery
                        else status.contentConfig.canOfferDelivery
                    // Without a workspace id there is nothing to load, so the delivery-area list
                    // is set to empty rather than left from the previous workspace.
                    if (workspaceId != null) {
                        viewmodel.loadDeliveryAreas(workspaceId)
                    } else {
                        viewmodel._deliveryAreas.value = emptyList()
                    }
                    // Usage stats are fetched only when the resolved workspace differs from the
                    // previous one, including a change to or from null.
                    if (previousWorkspaceId != workspaceId) {
                        viewmodel.fetchUsageStats()
                    }
                }
                return Unit
            }
            26 -> {
                // Any non-null identity triggers a refetch; a null one does nothing.
                if (args as? UserIdentityEntity != null) (captured as TeamManagementViewModel).fetchUserStatusAndWorkspace()
                return Unit
            }
            27 -> {
                val prefs = args as v1.a_2
                // Passes each of the ten user-data keys to prefs.d, then logs once after all of
                // them have been handled.
                prefs.d(NgumiPreferenceKeys.firstUserDataKey); prefs.d(NgumiPreferenceKeys.secondUserDataKey); prefs.d(NgumiPreferenceKeys.thirdUserDataKey); prefs.d(NgumiPreferenceKeys.fourthUserDataKey)
                prefs.d(NgumiPreferenceKeys.fifthUserDataKey); prefs.d(NgumiPreferenceKeys.sixthUserDataKey); prefs.d(NgumiPreferenceKeys.seventhUserDataKey); prefs.d(NgumiPreferenceKeys.eighthUserDataKey)
                prefs.d(NgumiPreferenceKeys.ninthUserDataKey); prefs.d(NgumiPreferenceKeys.tenthUserDataKey)
                Log.i("ZalrotorDataStore", "All local user data has been wiped.")
                return Unit
            }
            28 -> {
                val prefs = args as v1.a_2
                val ref = captured as Ref.BooleanRef
                val key = NgumiPreferenceKeys.firstLaunchDoneKey
                val current = prefs.b(key)
                // The flag is true only when the stored value is not already true. Null or false
                // gives true and writes true; a stored true gives false and writes nothing, so
                // only the first run sees true.
                ref.element = current != true
                if (current != true) prefs.f(key, true)
                return Unit
            }
            else -> {
                // Reached for any index not listed above; stores the mode's enum name, not its
                // ordinal, under preferredModeKey.
                val prefs = args as v1.a_2
                prefs.e(NgumiPreferenceKeys.preferredModeKey, (captured as PreferredMode).name)
                return Unit
            }
        }
    }
}

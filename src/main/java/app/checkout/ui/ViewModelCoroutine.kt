/*
 * Gathers many unrelated suspend blocks into one suspend function type. The constructor used fixes
 * caseIndex and stores up to four captured values in receiver, firstArg, secondArg and thirdArg.
 * When the instance is called, invoke dispatches on caseIndex, casts those values back and passes
 * them, sometimes with the argument given to invoke, to one private method. Those methods update
 * view model state, call repositories, bridge Supabase realtime changes into producer scopes, and
 * run sharing, scan and combine flow logic. The fields are only written in constructors, so each
 * slot a constructor fills must be the slot its case reads, or the cast in invoke fails at run
 * time.
 */
@file:Suppress("UNCHECKED_CAST")

package app.checkout.ui

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import app.auth.GoogleSignInHelper
import app.callbacks.ChannelCleanup
import app.callbacks.FlowValueCollector
import app.community.CommunityUiState
import app.filters.ColumnFilter
import app.products.ProductListLoader
import app.shared.ProductUiMapper
import app.state.Failure
import app.state.Loading
import app.state.Success
import app.upload.MediaUploadTask
import app.upload.UploadCloseAction
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.myPosts.MyPostsViewModel
import com.zalrotor.app.community.presentation.CommunityViewModel
import com.zalrotor.app.community.presentation.CreatePostViewModel
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel
import com.zalrotor.app.id_verification.data.SubmitVerificationParams
import com.zalrotor.app.id_verification.data.VerificationRepositoryImpl
import com.zalrotor.app.image_uploader.R2MediaUploader
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.listing_screen.selection_screens.ProductModelSelectionViewModel
import com.zalrotor.app.messages.data.ChatChannel
import com.zalrotor.app.messages.data.ChatRepositoryImpl
import com.zalrotor.app.order_checkout_tracking.checkout.CheckoutViewModel
import com.zalrotor.app.order_checkout_tracking.data.OrderChangeForwarder
import com.zalrotor.app.order_checkout_tracking.data.OrderRepositoryImpl
import com.zalrotor.app.order_checkout_tracking.data.OrdersChangeFilter
import com.zalrotor.app.reviews.data.ProductReview
import com.zalrotor.app.selling.myProducts.MyProductsViewModel
import com.zalrotor.app.selling.orderManagement.OrderManagementViewmodel
import com.zalrotor.app.subscription.SubscriptionTier
import com.zalrotor.app.subscription.SubscriptionViewModel
import combiner.FlowCombiner
import flowcombine.CombineProducerScope
import flowcombine.CombineTransform
import flowcombine.ScanOperation
import flowinternal.CapturingCollector
import flowinternal.FlowSymbols
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.realtime.PostgresAction
import io.github.jan.supabase.realtime.RealtimeChannel
import io.github.jan.supabase.realtime.channel
import io.github.jan.supabase.realtime.postgresChangeFlow
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import sharedflow.NullSurrogates
import signin.SignInCancelledException
import sources.SourceCollector

/**
 * Suspend blocks used by view models, repositories and flow operators;
 * [caseIndex] selects the block that runs.
 */
class ViewModelCoroutine private constructor(private val caseIndex: Int) : suspend (Any?) -> Any? {
    /**
     * Captured values, read back by position in invoke. A slot that no constructor call filled
     * stays null, so a case that reads it with a non-null cast fails when invoked.
     */
    private var receiver: Any? = null
    private var firstArg: Any? = null
    private var secondArg: Any? = null
    private var thirdArg: Any? = null

    /**
     * Shape for case 13 only. It is the one constructor besides the four-value one that fills
     * receiver, here with the SharingStarted policy.
     */
    constructor(started: SharingStarted, upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) : this(13) {
        receiver = started
        firstArg = upstream
        secondArg = shared
        thirdArg = initialValue
    }

    /**
     * Fills only thirdArg, which fits cases 6, 14 and 15. Those cases read nothing else captured,
     * though 6 and 15 also use the argument passed to invoke.
     */
    constructor(caseIndex: Int, target: Any?) : this(caseIndex) {
        thirdArg = target
    }

    /**
     * Shape for case 2. It leaves receiver empty because that case takes its scope from the
     * argument passed to invoke.
     */
    constructor(lifecycle: androidx.lifecycle.r_2, state: androidx.lifecycle.q, block: suspend CoroutineScope.() -> Unit) : this(2) {
        firstArg = lifecycle
        secondArg = state
        thirdArg = block
    }

    /**
     * The view model goes to thirdArg and the string to firstArg. This matches cases 16, 18 and
     * 27, which read their id or query from firstArg.
     */
    constructor(viewModel: ViewModel, key: String, caseIndex: Int) : this(caseIndex) {
        thirdArg = viewModel
        firstArg = key
    }

    /**
     * Sets index 29, which invoke handles in its else branch together with any index it does not
     * list.
     */
    constructor(firstFlow: Flow<Any?>, secondFlow: Flow<Any?>, differ: androidx.recyclerview.widget.d_2) : this(29) {
        firstArg = firstFlow
        secondArg = secondFlow
        thirdArg = differ
    }

    /**
     * Shape for case 12. launchSharing builds one of these for each collectLatest, and the
     * SharingCommand arrives as the invoke argument.
     */
    constructor(upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) : this(12) {
        firstArg = upstream
        secondArg = shared
        thirdArg = initialValue
    }

    /**
     * The slots are rotated: first goes to secondArg, second to thirdArg and key to firstArg. This
     * matches cases 5 and 10, which read them in that order.
     */
    constructor(caseIndex: Int, first: Any?, second: Any?, key: String) : this(caseIndex) {
        secondArg = first
        thirdArg = second
        firstArg = key
    }

    /**
     * userId goes to secondArg and chatRepository to thirdArg, matching the argument order case 4
     * uses in invoke.
     */
    constructor(channel: RealtimeChannel, conversationId: String, chatRepository: ChatRepositoryImpl, userId: String) : this(4) {
        receiver = channel
        firstArg = conversationId
        thirdArg = chatRepository
        secondArg = userId
    }

    /**
     * Fills all four slots in order. Cases 0, 8, 9, 17, 20, 23, 24, 25 and 26 read them in this
     * order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseIndex: Int) : this(caseIndex) {
        receiver = first
        firstArg = second
        secondArg = third
        thirdArg = fourth
    }

    /**
     * Fills firstArg, secondArg and thirdArg and leaves receiver null. This fits cases 3, 19 and
     * 21.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) : this(caseIndex) {
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Fills only secondArg and thirdArg. This fits cases 7, 11, 22 and 28.
     */
    constructor(first: Any?, second: Any?, caseIndex: Int) : this(caseIndex) {
        secondArg = first
        thirdArg = second
    }

    /**
     * Shape for case 1: the mutex in secondArg and the block in thirdArg.
     */
    constructor(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) : this(1) {
        secondArg = mutex
        thirdArg = block
    }

    /**
     * receiverArg is whatever the caller passes, such as a scope, collector, channel result or
     * sharing command. Cases 2, 3, 5, 6, 10, 11, 12, 15, 27, 28 and the else branch use it, and
     * the rest ignore it. The result is the chosen method's return value: a Result for case 9, a
     * nullable String for case 22, and Unit for most others.
     */
    override suspend fun invoke(receiverArg: Any?): Any? {
        return when (caseIndex) {
            0 -> initiatePayment(receiver as CheckoutViewModel, firstArg as String, secondArg as String, thirdArg as PaymentRequest)
            1 -> runLocked(secondArg as Mutex, thirdArg as suspend CoroutineScope.() -> Unit)
            2 -> runOnMainImmediate(receiverArg as CoroutineScope, firstArg as androidx.lifecycle.r_2, secondArg as androidx.lifecycle.q, thirdArg as suspend CoroutineScope.() -> Unit)
            3 -> runTransactionBlock(receiverArg as CoroutineScope, firstArg as androidx.room.f0, secondArg as CancellableContinuation<Any?>, thirdArg as androidx.room.i0)
            4 -> observeConversationChanges(receiver as RealtimeChannel, firstArg as String, thirdArg as ChatRepositoryImpl, secondArg as String)
            5 -> collectChatMessages(receiverArg as FlowCollector<Any?>, secondArg as ChatRepositoryImpl, thirdArg as ChatChannel, firstArg as String)
            6 -> observeOrderChanges(receiverArg as ProducerScope<Any?>, thirdArg as OrderRepositoryImpl)
            7 -> activateFreeTier(secondArg as SubscriptionViewModel, thirdArg as SubscriptionTier)
            8 -> signInWithGoogle(receiver as AuthenticationViewModel, firstArg as SheetState, secondArg as Context, thirdArg as () -> Unit)
            9 -> submitVerificationRequest(receiver as VerificationRepositoryImpl, firstArg as String, secondArg as String, thirdArg as String)
            10 -> uploadMedia(receiverArg as ProducerScope<Any?>, secondArg as R2MediaUploader, thirdArg as Uri, firstArg as String)
            11 -> forwardChannelResult(receiverArg as ChannelResult<Any?>, secondArg as kotlin.jvm.internal.h0, thirdArg as FlowCollector<Any?>)
            12 -> handleSharingCommand(receiverArg as SharingCommand, firstArg as Flow<Any?>, secondArg as MutableSharedFlow<Any?>, thirdArg)
            13 -> launchSharing(receiver as SharingStarted, firstArg as Flow<Any?>, secondArg as MutableSharedFlow<Any?>, thirdArg)
            14 -> refreshProductList(thirdArg as MyProductsViewModel)
            15 -> loadMyPosts(receiverArg as CoroutineScope, thirdArg as MyPostsViewModel)
            16 -> loadReviewSummary(thirdArg as ViewItemViewModel, firstArg as String)
            17 -> submitReply(receiver as ViewItemViewModel, firstArg as String, secondArg as String, thirdArg as String)
            18 -> markOrderOutForDelivery(thirdArg as OrderManagementViewmodel, firstArg as String)
            19 -> showActionMessage(firstArg as State<CommunityUiState>, secondArg as SnackbarHostState, thirdArg as CommunityViewModel)
            20 -> observeScrollState(receiver as LazyListState, firstArg as CommunityUiState, secondArg as List<Any?>, thirdArg as () -> Unit)
            21 -> loadThumbnailBitmap(firstArg as Context, secondArg as Uri, thirdArg as MutableState<Bitmap?>)
            22 -> extractAndUploadThumbnail(secondArg as CreatePostViewModel, thirdArg as Uri)
            23 -> addComment(receiver as CommunityPostDetailViewModel, firstArg as String, secondArg as String, thirdArg as String)
            24 -> deleteReply(receiver as CommunityPostDetailViewModel, firstArg as String, secondArg as String, thirdArg as List<CommunityComment>)
            25 -> observePagerState(receiver as List<Any?>, firstArg as PagerState, secondArg as CommunityViewModel, thirdArg as State<*>)
            26 -> loadUsageStats(receiver as ListingViewmodel, firstArg as String, secondArg as String?, thirdArg as Long?)
            27 -> searchProductModels(receiverArg as FlowCollector<Any?>, thirdArg as ProductModelSelectionViewModel, firstArg as String)
            28 -> scanUpstream(receiverArg as FlowCollector<Any?>, secondArg as Flow<Any?>, thirdArg as ScanOperation)
            else -> combineSources(receiverArg as CombineProducerScope, firstArg as Flow<Any?>, secondArg as Flow<Any?>, thirdArg as androidx.recyclerview.widget.d_2)
        }
    }

    /**
     * On failure, logs the error and clears isInitiatingPayment while storing paymentError. On
     * success, only paymentInitiated is set and isInitiatingPayment keeps its value.
     */
    private suspend fun initiatePayment(checkoutViewModel: CheckoutViewModel, orderId: String, phoneNumber: String, paymentRequest: PaymentRequest) {
        val result = checkoutViewModel.paymentRepository.initiatePayment(orderId, phoneNumber, paymentRequest)
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            Log.e(checkoutViewModel.TAG, "Payment initiation failed", error)
            checkoutViewModel._uiState.update { it.copy(isInitiatingPayment = false, paymentError = error) }
        } else {
            checkoutViewModel._uiState.update { it.copy(paymentInitiated = true) }
        }
    }

    /**
     * coroutineScope inside withLock keeps the mutex held until the block and every child
     * coroutine it launches have finished. Callers serialised on the same mutex therefore never
     * overlap with leftover child work.
     */
    private suspend fun runLocked(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) {
        mutex.withLock {
            coroutineScope { block() }
        }
    }

    /**
     * Dispatchers.Main.immediate runs the wrapped block without a redispatch when the caller is
     * already on the main thread. The caller is suspended until the block finishes.
     */
    private suspend fun runOnMainImmediate(scope: CoroutineScope, lifecycle: androidx.lifecycle.r_2, state: androidx.lifecycle.q, block: suspend CoroutineScope.() -> Unit) {
        withContext(
            Dispatchers.Main.immediate,
            androidx.lifecycle.n0(lifecycle, state, scope, block, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Reuses the caller's own dispatcher for the transaction. The !! throws if the scope has no
     * interceptor, and the cast fails if the interceptor is not a CoroutineDispatcher.
     * asContextElement binds the thread-local suspendingTransactionContext to transactionContext
     * on whichever thread resumes this coroutine. The continuation is resumed with the block's
     * result. If the block throws, resume is skipped and the exception leaves invoke instead.
     */
    private suspend fun runTransactionBlock(scope: CoroutineScope, database: androidx.room.f0, continuation: CancellableContinuation<Any?>, transactionBlock: androidx.room.i0) {
        val dispatcher = scope.coroutineContext[ContinuationInterceptor]!! as CoroutineDispatcher
        val transactionContext = dispatcher + androidx.room.q0(dispatcher)
        val context = transactionContext + database.suspendingTransactionContext.asContextElement(transactionContext)
        continuation.resume(withContext(context, transactionBlock as suspend CoroutineScope.() -> Any?))
    }

    /**
     * collect suspends for as long as the change flow runs. This case therefore returns only when
     * that flow completes or the calling coroutine is cancelled. Each change on the public schema
     * that passes the column filter goes to a FlowValueCollector holding the repository and
     * userId.
     */
    private suspend fun observeConversationChanges(channel: RealtimeChannel, conversationId: String, chatRepository: ChatRepositoryImpl, userId: String) {
        channel.postgresChangeFlow<PostgresAction>(schema = "public", filter = ColumnFilter(conversationId, 2))
            .collect(FlowValueCollector(3, chatRepository, userId))
    }

    /**
     * coroutineScope returns only after the block and everything it launches complete. Emissions
     * to collector stay inside this collection call.
     */
    private suspend fun collectChatMessages(collector: FlowCollector<Any?>, chatRepository: ChatRepositoryImpl, chatChannel: ChatChannel, conversationId: String) {
        coroutineScope(ChatMessagesCollector(chatRepository, collector, chatChannel, conversationId, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The change flow is created and its forwarder launched before subscribe(). This way the
     * postgres change listener is in place when the channel joins and the first changes already
     * have a collector.
     */
    private suspend fun observeOrderChanges(producerScope: ProducerScope<Any?>, orderRepository: OrderRepositoryImpl) {
        val channel = orderRepository.supabaseClient.channel("public:orders")
        val changes = channel.postgresChangeFlow<PostgresAction>(schema = "public", filter = OrdersChangeFilter.INSTANCE)
        val job = producerScope.launch(block = OrderChangeForwarder(changes, producerScope, null, 2) as suspend CoroutineScope.() -> Unit)
        channel.subscribe()
        // awaitClose keeps the producer open until the downstream cancels or the channel closes.
        // ChannelCleanup then receives the repository, the forwarding job and the channel.
        producerScope.awaitClose(ChannelCleanup(orderRepository, job, channel, 1))
    }

    /**
     * The error is cleared and the progress flag raised before the repository call, so the UI
     * shows activation in progress. After a successful activation the profile refresh is
     * attempted, but its outcome does not change the resulting state.
     */
    private suspend fun activateFreeTier(subscriptionViewModel: SubscriptionViewModel, tier: SubscriptionTier) {
        subscriptionViewModel._uiState.update { it.copy(error = null, isActivatingFreeTier = true) }
        val result = subscriptionViewModel.subscriptionRepository.activateFreeTier(tier.id)
        if (result.isSuccess) {
            Log.d(subscriptionViewModel.tag, "Free tier activation successful for Tier ID: " + tier.id)
            val refreshResult = subscriptionViewModel.userRepository.refreshUserProfile()
            if (refreshResult.isSuccess) {
                subscriptionViewModel._uiState.update { it.copy(freeTierActivated = true, isActivatingFreeTier = false) }
            } else {
                subscriptionViewModel._uiState.update { it.copy(freeTierActivated = true, isActivatingFreeTier = false) }
            }
        }
        // A Result is either success or failure, so at most one of the two branches above and
        // below changes state.
        val error = result.exceptionOrNull()
        if (error != null) {
            Log.e(subscriptionViewModel.tag, "Free tier activation failed", error)
            subscriptionViewModel._uiState.update { it.copy(error = error, isActivatingFreeTier = false) }
        }
    }

    /**
     * The loading overlay is shown first. hide() suspends until the sheet has finished hiding, and
     * only then is the Google credential requested.
     */
    private suspend fun signInWithGoogle(authenticationViewModel: AuthenticationViewModel, sheetState: SheetState, context: Context, onSignedIn: () -> Unit) {
        authenticationViewModel.showLoading("Connecting to Google\u2026")
        sheetState.hide()
        val result = GoogleSignInHelper.getGoogleIdToken(context)
        if (result.isSuccess) {
            val credential = result.getOrThrow()
            authenticationViewModel.signInWithGoogleIdToken(credential.idToken, credential.nonce)
            // Runs only after signInWithGoogleIdToken has returned for a successful credential.
            onSignedIn()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // On any failure the overlay is removed. A SignInCancelledException is not passed on
            // to the error handler, so a user who backs out sees no error.
            authenticationViewModel.hideOverlay()
            if (error !is SignInCancelledException) {
                authenticationViewModel.handleGoogleSignInException(error as Exception)
            }
        }
    }

    /**
     * All failures, including a missing signed-in user, are caught and returned as Result.failure
     * rather than thrown. The null-user case throws IllegalStateException inside the try so that
     * it ends up in the same catch.
     */
    private suspend fun submitVerificationRequest(repository: VerificationRepositoryImpl, documentType: String, documentUrl: String, selfieUrl: String): Result<Unit> {
        val supabase = repository.supabaseClient
        return try {
            val userId = supabase.auth.currentUserOrNull()?.id ?: throw IllegalStateException("User not logged in")
            val params = SubmitVerificationParams(userId, documentType, documentUrl, selfieUrl)
            supabase.postgrest.from("verification_requests").insert(params)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("VerificationRepo", "Failed to submit request", e)
            Result.failure(e)
        }
    }

    /**
     * The upload runs on Dispatchers.IO as a child of the producer scope. uploadedUrl is the same
     * object handed to the upload task and to the close action, so what the task records there is
     * visible when the channel closes.
     */
    private suspend fun uploadMedia(producerScope: ProducerScope<Any?>, uploader: R2MediaUploader, uri: Uri, folder: String) {
        val uploadedUrl = kotlin.jvm.internal.h0(0)
        producerScope.launch(
            Dispatchers.IO,
            block = MediaUploadTask(producerScope, uploader, uri, uploadedUrl, folder, null) as suspend CoroutineScope.() -> Unit
        )
        // Suspends until the producer channel is closed or cancelled, then runs the close action.
        producerScope.awaitClose(UploadCloseAction(uploadedUrl, 0))
    }

    /**
     * Handles one channel result. A successful result only stores its element in lastValue. A
     * closed result with a cause rethrows it. A closed result without a cause emits the stored
     * element, if any, and then marks lastValue with DONE. Example: receive "a", receive "b", then
     * a normal close: "b" is emitted once. If nothing was received before the close, nothing is
     * emitted.
     */
    private suspend fun forwardChannelResult(result: ChannelResult<Any?>, lastValue: kotlin.jvm.internal.h0, downstream: FlowCollector<Any?>) {
        val isFailure = result.isFailure
        if (!isFailure) {
            lastValue.i = result.getOrThrow()
        }
        // Successful results stop here, so emitting happens only when the channel has closed.
        if (!isFailure) return
        val cause = result.exceptionOrNull()
        if (cause != null) throw cause
        val value = lastValue.i
        if (value != null) {
            // The null surrogate stands for an emitted null value
            downstream.emit(if (value !== NullSurrogates.NULL) value else null)
        }
        lastValue.i = NullSurrogates.DONE
    }

    /**
     * collectLatest cancels the previous call when a new command arrives. START therefore collects
     * upstream into shared until the next command, and STOP needs no work of its own.
     * STOP_AND_RESET_REPLAY_CACHE clears the replay cache when no initial value was given
     * (NO_VALUE). Otherwise it pushes initialValue back into shared with tryEmit.
     */
    private suspend fun handleSharingCommand(command: SharingCommand, upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) {
        when (command) {
            SharingCommand.START -> upstream.collect(shared)
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                if (initialValue === FlowSymbols.NO_VALUE) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(initialValue)
                }
            }
        }
    }

    /**
     * Eagerly starts collecting at once and never stops. Lazily waits for the first subscriber
     * (subscriptionCount above 0) and then never stops. Any other policy is driven by its command
     * flow. Example with a subscriber-based policy: a count going from 0 to 1 yields START and
     * collection begins; going back to 0 yields STOP and collectLatest cancels the running
     * collection.
     */
    private suspend fun launchSharing(started: SharingStarted, upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) {
        if (started === SharingStarted.Eagerly) {
            upstream.collect(shared)
            return
        }
        if (started === SharingStarted.Lazily) {
            shared.subscriptionCount.first { it > 0 }
            upstream.collect(shared)
            return
        }
        // distinctUntilChanged drops repeated commands. A second START therefore does not restart
        // an upstream collection that is already running.
        started.command(shared.subscriptionCount).distinctUntilChanged()
            .collectLatest(ViewModelCoroutine(upstream, shared, initialValue) as suspend (SharingCommand) -> Unit)
    }

    /**
     * The loading flag is raised and the last error cleared before any work. The finally block
     * lowers the flag again whether the load succeeds, fails or throws.
     */
    private suspend fun refreshProductList(model: MyProductsViewModel) {
        model._isProductListLoading.value = true
        model._lastError.value = null
        try {
            // Loading runs on the injected IO dispatcher and mapping to UI items runs on the
            // default dispatcher. The state writes happen back on the caller's context.
            val result = withContext(model.dispatchers.io, ProductListLoader(model, null, 1) as suspend CoroutineScope.() -> Result<List<Any?>>)
            if (result.isSuccess) {
                val products = result.getOrThrow()
                model._products.value = withContext(model.dispatchers.default, ProductUiMapper(products, model, null, 14) as suspend CoroutineScope.() -> List<Any?>)
                model._lastError.value = null
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                Log.e(model.TAG, "Failed to refresh product list for user", error)
                model._lastError.value = "Could not refresh your products."
            }
        } catch (e: Exception) {
            Log.e(model.TAG, "An unexpected error occurred in refreshProductList", e)
            model._lastError.value = "An unexpected error occurred."
        } finally {
            model._isProductListLoading.value = false
        }
    }

    /**
     * The two fetches start together as async children of the given scope, so the total wait is
     * that of the slower one. Both are awaited before the state is updated.
     */
    private suspend fun loadMyPosts(coroutineScope: CoroutineScope, myPostsViewModel: MyPostsViewModel) {
        val _uiState = myPostsViewModel._uiState
        _uiState.update { it.copy(isLoading = true, error = null) }
        val postsDeferred = coroutineScope.async { myPostsViewModel.fetchPosts() }
        val neededDeferred = coroutineScope.async { myPostsViewModel.fetchNeeded() }
        val postsResult = postsDeferred.await()
        val neededResult = neededDeferred.await()
        if (postsResult.isSuccess && neededResult.isSuccess) {
            _uiState.update {
                it.copy(
                    posts = postsResult.getOrDefault(emptyList()),
                    needed = neededResult.getOrDefault(emptyList()),
                    isLoading = false,
                    error = null
                )
            }
        } else {
            // Error precedence: the posts failure's message first, then the needed failure's, then
            // the fixed text. Example: posts succeed and needed fails with message "timeout", so
            // error becomes "timeout". A failure whose message is null falls through to the next
            // option.
            val errorMessage = postsResult.exceptionOrNull()?.message
                ?: neededResult.exceptionOrNull()?.message
                ?: "Failed to load posts."
            _uiState.update { it.copy(isLoading = false, error = errorMessage) }
        }
    }

    /**
     * Both state flows are looked up by productId and cast to MutableStateFlow so they can be
     * written here. The summary moves to Loading before the repository call.
     */
    private suspend fun loadReviewSummary(viewItemVM: ViewItemViewModel, productId: String) {
        val summaryState = viewItemVM.getReviewSummaryState(productId) as MutableStateFlow<Any?>
        val reviewsState = viewItemVM.getReviewsUiState(productId) as MutableStateFlow<Any?>
        summaryState.value = Loading
        val result = viewItemVM.reviewRepository.getReviewSummary(productId)
        if (result.isSuccess) {
            val summary = result.getOrThrow()
            summaryState.value = Success(summary)
            // A summary with zero reviews sets the reviews state directly to an empty Success,
            // without a call for the list.
            if (summary.totalReviews == 0) {
                reviewsState.value = Success(emptyList<ProductReview>())
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            summaryState.value = Failure("Failed to load summary.", error)
        }
    }

    /**
     * The reply text is trimmed and then cut to at most 500 characters before sending. Example: "
     * thanks  " is sent as "thanks", and a 600-character text is sent as its first 500. On failure
     * nothing in state changes and the dialog stays open.
     */
    private suspend fun submitReply(viewItemVM: ViewItemViewModel, reviewId: String, text: String, productId: String) {
        val result = viewItemVM.reviewRepository.replyToReview(reviewId, text.trim().take(500))
        if (result.isSuccess) {
            val reply = result.getOrThrow()
            viewItemVM.onDismissReplyDialog(reviewId)
            // The reviews list is updated in place only when a state flow exists for this product
            // and holds a Success with a non-null list. A top-level review whose id matches gets
            // the new reply appended. For every other review, each nested reply with a matching id
            // gets it appended to its own replies.
            val stateFlow = viewItemVM._reviewsStateMap[productId]
            if (stateFlow != null) {
                val success = stateFlow.value as? Success
                if (success != null) {
                    val reviews = success.data as List<ProductReview>?
                    if (reviews != null) {
                        stateFlow.value = Success(reviews.map { review ->
                            when {
                                review.id == reviewId -> review.copy(replies = review.replies + reply)
                                else -> review.copy(replies = review.replies.map { r -> if (r.id == reviewId) r.copy(replies = r.replies + reply) else r })
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * updatingOrderId marks the order as busy while the notification is sent, and it is cleared at
     * the end on both success and failure. After a success, the confirmation event is emitted and
     * then the order list is fetched again.
     */
    private suspend fun markOrderOutForDelivery(viewmodel: OrderManagementViewmodel, orderId: String) {
        viewmodel._uiState.update { it.copy(updatingOrderId = orderId) }
        val result = viewmodel.sellerRepository.sendDeliveryNotification(orderId)
        if (result.isSuccess) {
            viewmodel._events.emit("Order marked as out for delivery. Buyer has been notified.")
            viewmodel.fetchOrders()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            viewmodel._events.emit(error.message ?: "An unknown error occurred.")
        }
        viewmodel._uiState.update { it.copy(updatingOrderId = null) }
    }

    /**
     * Returns early when there is no pending message. showSnackbar suspends until the snackbar is
     * dismissed or its short duration ends, so the message is consumed only after it has been
     * shown.
     */
    private suspend fun showActionMessage(uiState: State<CommunityUiState>, snackbarHostState: SnackbarHostState, communityVM: CommunityViewModel) {
        val message = uiState.value.actionMessage ?: return
        snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
        communityVM.consumeActionMessage()
    }

    /**
     * snapshotFlow emits the first visible index each time it changes while this coroutine
     * collects. Each index goes to a CapturingCollector holding the UI state, the items and the
     * load-more callback.
     */
    private suspend fun observeScrollState(listState: LazyListState, uiState: CommunityUiState, items: List<Any?>, onLoadMore: () -> Unit) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect(CapturingCollector(uiState, items, onLoadMore, 4))
    }

    /**
     * The frame is produced on Dispatchers.IO. The state is written only after withContext
     * returns, so a null result also clears any earlier bitmap.
     */
    private suspend fun loadThumbnailBitmap(context: Context, uri: Uri, bitmapState: MutableState<Bitmap?>) {
        bitmapState.value = withContext(Dispatchers.IO, VideoFrameLoader(context, uri, null, 4) as suspend CoroutineScope.() -> Bitmap?)
    }

    /**
     * Returns the uploaded URL or null, and never throws an Exception to the caller. The frame is
     * taken 1,000,000 microseconds (one second) into the video, at the nearest sync frame. The
     * retriever is released in the inner finally even when setDataSource throws.
     */
    private suspend fun extractAndUploadThumbnail(createPostVM: CreatePostViewModel, uri: Uri): String? {
        var tmpFile: java.io.File? = null
        return try {
            val retriever = MediaMetadataRetriever()
            val frame = try {
                retriever.setDataSource(createPostVM.context, uri)
                retriever.getFrameAtTime(1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            } finally {
                retriever.release()
            }
            // The early return still runs the outer finally; tmpFile is null at that point, so
            // nothing is deleted.
            if (frame == null) { Log.w("ThumbnailExtract", "getFrameAtTime returned null for $uri"); return null }
            val outDir = java.io.File(createPostVM.context.cacheDir, "post_thumbnails").apply { mkdirs() }
            // The file name comes from the current time in milliseconds. The JPEG below is written
            // at quality 82.
            tmpFile = java.io.File(outDir, "thumb_${System.currentTimeMillis()}.jpg")
            java.io.FileOutputStream(tmpFile).use { out ->
                frame.compress(android.graphics.Bitmap.CompressFormat.JPEG, 82, out)
            }
            frame.recycle()
            var cdnUrl: String? = null
            // cdnUrl keeps the last URL the upload flow emits. If the flow completes without
            // emitting, the result is null.
            createPostVM.mediaUploader.upload(android.net.Uri.fromFile(tmpFile), "community").collect { url -> cdnUrl = url }
            cdnUrl
        } catch (e: Exception) {
            Log.w("ThumbnailExtract", "Thumbnail extraction failed", e)
            null
        } finally {
            // The temporary JPEG is deleted on every path that created it. Exceptions from the
            // delete are ignored, so they never replace the method's result.
            try {
                tmpFile?.delete()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Works on a comment list that already holds a placeholder with tempId. On success the
     * placeholder is swapped for the server's comment, and commentsCount goes up by one only if
     * the post state is a Success with a post. On failure the placeholder stays, with status
     * "failed".
     */
    private suspend fun addComment(postDetailVM: CommunityPostDetailViewModel, postId: String, text: String, tempId: String) {
        val result = postDetailVM.communityRepository.addComment(postId, text)
        if (result.isSuccess) {
            val serverComment = result.getOrThrow()
            postDetailVM._comments.value = postDetailVM._comments.value.map {
                if (it.id == tempId) serverComment else it
            }
            val success = postDetailVM._uiState.value as? Success
            if (success != null) {
                val post = success.data as CommunityPost?
                if (post != null) {
                    postDetailVM._uiState.value = Success(post.copy(commentsCount = post.commentsCount + 1L))
                }
            }
        }
        if (result.exceptionOrNull() != null) {
            postDetailVM._comments.value = postDetailVM._comments.value.map {
                if (it.id == tempId) it.copy(status = "failed") else it
            }
        }
    }

    /**
     * On success the replies map is left unchanged here. Adding the pair to the map replaces
     * whatever list is currently stored under parentCommentId.
     */
    private suspend fun deleteReply(postDetailVM: CommunityPostDetailViewModel, replyId: String, parentCommentId: String, previousReplies: List<CommunityComment>) {
        val result = postDetailVM.communityRepository.deleteComment(replyId)
        // Put the previous replies back when the deletion fails
        if (result.exceptionOrNull() != null) {
            postDetailVM._repliesMap.value = postDetailVM._repliesMap.value + (parentCommentId to previousReplies)
        }
    }

    /**
     * Maps the current page to its tab and, with distinctUntilChanged, passes a tab on only when
     * it differs from the previous one. Each passed tab goes to a FlowValueCollector holding the
     * view model and the UI state.
     */
    private suspend fun observePagerState(tabs: List<Any?>, pagerState: PagerState, communityVM: CommunityViewModel, uiState: State<*>) {
        snapshotFlow { tabs[pagerState.currentPage] }.distinctUntilChanged()
            .collect(FlowValueCollector(11, communityVM, uiState))
    }

    /**
     * The loading flag frames the call and is reset on both outcomes. A failure sets the stats to
     * null, so stats from an earlier brand or type do not remain visible.
     */
    private suspend fun loadUsageStats(listingVM: ListingViewmodel, brandId: String, type: String?, ramSizeId: Long?) {
        listingVM._isUsageLoading.value = true
        listingVM.repository.getUsageStats(brandId, type, ramSizeId)
            .onSuccess {
                listingVM._usageStats.value = it
            }
            .onFailure {
                Log.e("ProductUploadViewModel", "Failed to load usage stats for context: $brandId", it)
                listingVM._usageStats.value = null
            }
        listingVM._isUsageLoading.value = false
    }

    /**
     * Emits Loading and then exactly one of Success or Failure, since the Result holds either a
     * value or an exception. Example: a failing search yields Loading, then Failure("Search
     * failed", error).
     */
    private suspend fun searchProductModels(collector: FlowCollector<Any?>, modelSelectionVM: ProductModelSelectionViewModel, query: String) {
        collector.emit(Loading)
        val result = modelSelectionVM.productRepository.searchModels(modelSelectionVM.brandId, query)
        if (result.isSuccess) {
            collector.emit(Success(result.getOrThrow()))
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            collector.emit(Failure("Search failed", error))
        }
    }

    /**
     * The accumulator starts at null and null is emitted downstream before any upstream element
     * arrives. Each upstream element then goes to a CapturingCollector that holds the accumulator,
     * the operation and the downstream collector.
     */
    private suspend fun scanUpstream(collector: FlowCollector<Any?>, upstream: Flow<Any?>, operation: ScanOperation) {
        val accumulator = kotlin.jvm.internal.h0(0)
        accumulator.i = null
        collector.emit(null)
        upstream.collect(CapturingCollector(accumulator, operation, collector, 7))
    }

    /**
     * remaining starts at 2, one count per source flow. Each source is launched with index 0 or 1
     * and shares the same combiner.
     */
    private suspend fun combineSources(scope: CombineProducerScope, firstFlow: Flow<Any?>, secondFlow: Flow<Any?>, differ: androidx.recyclerview.widget.d_2) {
        val remaining = AtomicInteger(2)
        val combiner = FlowCombiner(CombineTransform(scope, null, differ))
        // The collectors are children of parentJob rather than of the scope's own job, which is
        // why the awaitClose below cancels parentJob. That stops both collectors when the producer
        // closes.
        val parentJob = Job()
        val flows = arrayOf(firstFlow, secondFlow)
        var index = 0
        for (flow in flows) {
            scope.launch(parentJob, block = SourceCollector(flow, remaining, scope, combiner, index, null) as suspend CoroutineScope.() -> Unit)
            index++
        }
        scope.awaitClose { parentJob.cancel() }
    }
}

/*
 * Bundles several suspend actions into one object, and its private kind number picks which branch
 * of invoke runs. Each public constructor fixes a kind and packs its arguments into the shared
 * value, number, holder and target slots. invoke then casts those slots back to the types that
 * branch expects. The branches cover a seller KPI RPC call, saving an edited review, loading a
 * product into edit fields, collecting one flow of an array into a channel, comment voting, and
 * running a block guarded by a lock.
 */
package com.zalrotor.app.selling.data

import android.util.Log
import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.presentation.CommunityViewModel
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel
import com.zalrotor.app.reviews.presentation.MyReviewsViewModel
import com.zalrotor.app.selling.editProduct.EditProductViewModel
import kotlinx.coroutines.CoroutineScope
import de.h1_2
import de.i1_2
import editproduct.NavigateBack
import editproduct.ShowErrorMessage
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import app.coroutines5.o2_2
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.typeOf

/**
 * The five slots have no fixed meaning; their types depend on kind, and a kind paired with the
 * wrong slot types only fails inside invoke with a ClassCastException.
 */
class ViewModelActionCoroutine private constructor(
    private val kind: Int,
    private val value: Any?,
    private val number: Int,
    private val holder: Any?,
    private val target: Any?
) {
    /**
     * Kind 5 stores commentId in value, vote in number, the view model in holder and the earlier
     * comment list in target, so a failure can restore that list.
     */
    constructor(
        viewModel: CommunityPostDetailViewModel,
        commentId: String,
        vote: Int,
        previousComments: List<CommunityComment>
    ) : this(5, commentId, vote, viewModel, previousComments)

    /**
     * Kind 4 puts the view model in target and leaves holder null; the list to restore is read
     * when invoke runs instead.
     */
    constructor(vote: Int, viewModel: CommunityViewModel, commentId: String) :
        this(4, commentId, vote, null, viewModel)

    /**
     * Kind 1 stores the review id, new rating and comment text as value, number and holder.
     */
    constructor(viewModel: MyReviewsViewModel, reviewId: String, rating: Int, comment: String) :
        this(1, reviewId, rating, comment, viewModel)

    /**
     * Kind 2 needs only the view model, which supplies its own productId.
     */
    constructor(viewModel: EditProductViewModel) : this(2, null, 0, null, viewModel)

    /**
     * The caller chooses kind here; kind 0 expects a String in value and holder and a
     * SellerRepositoryImpl in target.
     */
    constructor(value: Serializable, number: Int, holder: Serializable, target: Any?, kind: Int) :
        this(kind, value, number, holder, target)

    /**
     * Kind 6 stores the block in target, so invoke handles it in its else branch.
     */
    constructor(owner: p3.b_2, number: Int, block: suspend () -> Unit) :
        this(6, null, number, owner, block)

    /**
     * Kind 0 returns a Result of SellerKpisResponse; every other branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(scope: CoroutineScope): Any? {
        when (this.kind) {
            0 -> {
                val sellerAccountId = this.value as String
                val repository = this.target as SellerRepositoryImpl
                try {
                    // number and holder become the second and third RPC arguments after the seller
                    // id.
                    val params = GetSellerKpisParams(sellerAccountId, this.number, this.holder as String)
                    val postgrest = repository.supabaseClient.postgrest
                    // The params are encoded with the client's own serializer and then parsed back
                    // into a JsonObject, so rpc receives named arguments.
                    val format = postgrest.serializer.encode(typeOf<GetSellerKpisParams>(), params)
                    val parameters = Json.decodeFromString(JsonElement.serializer(), format).jsonObject
                    val response = postgrest.rpc("get_seller_kpis", parameters) { }
                    val list = response.postgrest.serializer.decode<List<SellerKpisResponse>>(
                        typeOf<List<SellerKpisResponse>>(),
                        response.data
                    )
                    // An empty result list yields a default SellerKpisResponse rather than a
                    // failure.
                    val kpisResponse = list.firstOrNull() ?: SellerKpisResponse()
                    Log.d("SellerRepository", "fetchSellerKpis RPC succeeded. kpisResponse: $kpisResponse sellerAccountId: $sellerAccountId")
                    return Result.success(kpisResponse)
                } catch (e: Exception) {
                    Log.e("SellerRepository", "fetchSellerKpis failed", e)
                    return Result.failure<SellerKpisResponse>(e)
                }
            }
            1 -> {
                val viewModel = this.target as MyReviewsViewModel
                // isSubmitting stays true until one of the two outcome handlers below clears it.
                viewModel._uiState.update { it.copy(isSubmitting = true) }
                val result = viewModel.reviewRepository.updateReview(this.value as String, this.number, this.holder as String)
                result.onSuccess {
                    viewModel._uiState.update { it.copy(showEditDialog = false, isSubmitting = false) }
                    // Reviews are refetched only after a successful update; a failure leaves the
                    // list as it was and stores the message in error.
                    viewModel.fetchReviews()
                }
                result.onFailure { e ->
                    viewModel._uiState.update { it.copy(isSubmitting = false, error = e.message) }
                }
                return Unit
            }
            2 -> {
                val viewModel = this.target as EditProductViewModel
                // The loading flag is cleared after either outcome; on failure the error event is
                // emitted before NavigateBack.
                viewModel._isLoading.value = true
                val result2 = viewModel.sellerRepository.getProductById(viewModel.productId)
                result2.onSuccess { product ->
                    viewModel.title.value = product.title
                    // A null description or price becomes an empty string.
                    viewModel.description.value = product.description ?: ""
                    viewModel.price.value = product.price?.toString() ?: ""
                    viewModel.availableQuantity.value = product.availableQuantity.toString()
                }
                result2.onFailure { e ->
                    viewModel._event.emit(ShowErrorMessage(e.message ?: "Failed to load product details."))
                    viewModel._event.emit(NavigateBack)
                }
                viewModel._isLoading.value = false
                return Unit
            }
            3 -> {
                val remaining = this.holder as AtomicInteger
                // holder is a counter that the finally block below decrements once per run, and
                // number selects which flow of the array this run collects.
                val channel = this.target as fe.o_2
                try {
                    (this.value as Array<ge.i_2>)[this.number].collect(he.n_2(channel, this.number, 0))
                } finally {
                    // The last collector to finish closes the shared channel
                    if (remaining.decrementAndGet() == 0) {
                        channel.close(null)
                    }
                }
                return Unit
            }
            4 -> {
                val commentId = this.value as String
                val viewModel = this.target as CommunityViewModel
                if (!viewModel.checkAuth("Vote on Comment", "Sign in to cast your vote.")) {
                    return Unit
                }
                // This is captured before the local edit so the failure handler can put the exact
                // earlier list back.
                val previousComments = viewModel._uiState.value.commentsState.comments
                // Apply the vote locally before the server answers; voting the same way again clears it
                val updatedComments = previousComments.map { comment ->
                    if (comment.id == commentId) {
                        // For example, userVote 1 with number 1 gives newVote 0 and lowers
                        // voteScore by 1, while userVote -1 with number 1 gives newVote 1 and
                        // raises it by 2.
                        val newVote = if (comment.userVote == this.number) 0 else this.number
                        comment.copy(
                            voteScore = comment.voteScore + (newVote - comment.userVote),
                            userVote = newVote
                        )
                    } else {
                        comment
                    }
                }
                viewModel._uiState.update { it.copy(commentsState = it.commentsState.copy(comments = updatedComments)) }
                // The server receives the requested vote in number, not newVote, and its reply
                // then overwrites the local estimate.
                val result = viewModel.communityRepository.voteOnComment(commentId, this.number)
                // The server's score replaces the local value only on the matching comment, and
                // the map runs over the current state so changes to other comments are kept.
                result.onSuccess { response ->
                    viewModel._uiState.update { state ->
                        state.copy(
                            commentsState = state.commentsState.copy(
                                comments = state.commentsState.comments.map { comment ->
                                    if (comment.id == commentId) {
                                        comment.copy(voteScore = response.score, userVote = response.userVote)
                                    } else {
                                        comment
                                    }
                                }
                            )
                        )
                    }
                }
                result.onFailure {
                    viewModel._uiState.update {
                        // A failure restores the whole snapshot, which also drops any comment
                        // changes made after it was taken.
                        it.copy(error = "Failed to vote", commentsState = it.commentsState.copy(comments = previousComments))
                    }
                }
                return Unit
            }
            5 -> {
                val commentId = this.value as String
                val viewModel = this.holder as CommunityPostDetailViewModel
                // Unlike kind 4, there is no auth check or local update here; the list changes
                // only after the server answers.
                val voteComment = viewModel.communityRepository.voteOnComment(commentId, this.number)
                voteComment.onSuccess { response ->
                    viewModel._comments.value = viewModel._comments.value.map { comment ->
                        if (comment.id == commentId) {
                            comment.copy(voteScore = response.score, userVote = response.userVote)
                        } else {
                            comment
                        }
                    }
                }
                // On failure, _comments goes back to the list the caller passed in at
                // construction.
                val previousComments = this.target as List<CommunityComment>
                voteComment.onFailure {
                    viewModel._comments.value = previousComments
                }
                return Unit
            }
            else -> {
                val lock = (this.holder as p3.b_2).j as o2_2
                // The job is read from the scope's context; if it is missing, an error is raised
                // and the block never runs.
                val job = (scope.coroutineContext[h1_2.i]
                    ?: error("Internal error. coroutineScope should've created a job.")) as i1_2
                // When b returns false for this number and job, the block is skipped and invoke
                // returns Unit.
                if (!lock.b(this.number, job)) {
                    return Unit
                }
                // a is called with the same job in finally, so it runs whether the block
                // completes, throws or is cancelled.
                try {
                    (this.target as suspend () -> Unit)()
                } finally {
                    lock.a(job)
                }
                return Unit
            }
        }
    }
}

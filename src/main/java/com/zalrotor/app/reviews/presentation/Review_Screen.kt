/*
 * Shows the user's reviews from MyReviewsViewModel's state and offers an edit or delete menu on
 * each one. The screen switches on the reviews result: a spinner while loading, the message with a
 * retry that calls fetchReviews, a note for an empty list, or a lazy list of cards. Editing opens
 * a dialog driven by the state's showEditDialog, reviewToEdit, isSubmitting and error fields. The
 * dialog keeps its own rating and comment and passes them to onSaveChanges with the review's id.
 * StarRow draws both the read-only stars on a card and the tappable ones in the dialog.
 */
package com.zalrotor.app.reviews.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.zalrotor.app.reviews.data.MyReview
import com.zalrotor.app.utility_and_data.UiResult
import com.zalrotor.app.utils.DateUtils

/**
 * The reviews the user has written, each with edit and delete, and the edit dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyReviewsScreen(
    onBackClick: () -> Unit,
    viewModel: MyReviewsViewModel = hiltViewModel()
) {
    // Collects only while the lifecycle is at least started, so a screen in the background does
    // not recompose on new states.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    Scaffold(
        containerColor = Color(0xFF111827),
        topBar = {
            TopAppBar(
                title = { Text("My Reviews", color = Color.White, fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBackClick, content = ComposableSingletons_Review_Screen.`backIcon`)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF111827))
            )
        }
    ) { padding ->
        when (val result = uiState.reviewsResult) {
            is UiResult.Loading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is UiResult.Error -> Column(
                Modifier.fillMaxSize().padding(padding).padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The error's own message is shown first, and a null one falls back to the fixed
                // text; Retry reruns fetchReviews.
                Text(result.message ?: "Failed to load reviews", color = Color(0xFFEF4444))
                Spacer(Modifier.size(16.dp))
                Button(onClick = viewModel::fetchReviews) { Text("Retry") }
            }
            is UiResult.Success -> {
                val reviews = result.data
                // An empty success is its own case apart from loading, so a user with no reviews
                // sees this note rather than a spinner.
                if (reviews.isEmpty()) {
                    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                        Text("You haven't written any reviews yet.", color = Color(0xFF9CA3AF))
                    }
                } else {
                    val itemContent = ReviewItemContent(reviews, viewModel)
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(padding),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // The count, the keys and the item content all come from the same reviews
                        // list, so an index means the same review in each. The key lambda reads
                        // reviewId, so review ids must be unique in the list, because lazy lists
                        // reject duplicate keys.
                        items(
                            count = reviews.size,
                            key = ItemKeyAt({ (it as MyReview).reviewId }, reviews),
                            contentType = ItemContentTypeAt(NullItemKey, reviews)
                        ) { index -> itemContent(this, index) }
                    }
                }
            }
        }
    }

    // Copied into a local val so the null check below smart-casts it and the save lambda carries
    // this review's id.
    val review = uiState.reviewToEdit
    // The dialog needs both the flag and a review; if the flag is set but there is no review, it
    // stays hidden.
    if (uiState.showEditDialog && review != null) {
        EditReviewDialog(
            review = review,
            isSubmitting = uiState.isSubmitting,
            error = uiState.error,
            onDismiss = viewModel::onDialogDismiss,
            onSave = { rating, comment -> viewModel.onSaveChanges(review.reviewId, rating, comment) }
        )
    }
}

/**
 * One of the user's reviews: the product, the seller, the stars and the comment, with a menu to
 * edit or delete it.
 */
@Composable
fun ReviewCard(review: MyReview, onEdit: () -> Unit, onDelete: () -> Unit) {
    // Whether the menu is open belongs to this card alone; with keyed items it stays with the same
    // review when the list shifts.
    var menuOpen by remember { mutableStateOf(false) }
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF1F2937))
            .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Without an image URL, both the image and its spacer are skipped, so the text starts
            // at the card's padding.
            if (review.productImage != null) {
                AsyncImage(
                    model = review.productImage,
                    contentDescription = review.productName,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8.dp))
                )
                Spacer(Modifier.width(12.dp))
            }
            Column(Modifier.weight(1f)) {
                Text(review.productName, color = Color.White, fontWeight = FontWeight.SemiBold)
                Text("Sold by ${review.sellerName} · ${DateUtils.formatIsoDate(review.date)}", color = Color(0xFF9CA3AF), fontSize = 12.sp)
            }
            Box {
                // The menu is anchored in this Box beside the icon. Each item closes the menu
                // before it runs its action, so the menu is gone when edit opens the dialog or
                // delete runs.
                IconButton(onClick = { menuOpen = true }, content = ComposableSingletons_Review_Screen.`moreOptionsIcon`)
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    DropdownMenuItem(
                        text = ComposableSingletons_Review_Screen.`editReviewText`,
                        leadingIcon = ComposableSingletons_Review_Screen.`editIcon`,
                        onClick = {
                            menuOpen = false
                            onEdit()
                        }
                    )
                    DropdownMenuItem(
                        text = ComposableSingletons_Review_Screen.`deleteReviewText`,
                        leadingIcon = ComposableSingletons_Review_Screen.`deleteIcon`,
                        onClick = {
                            menuOpen = false
                            onDelete()
                        }
                    )
                }
            }
        }
        // Passing no onRate makes these stars small and not clickable.
        StarRow(rating = review.rating, onRate = null)
        // A null, empty or blank comment shows nothing, so a review with only a rating is just the
        // stars.
        review.reviewText?.takeIf { it.isNotBlank() }?.let {
            Text(it, color = Color(0xFFD1D5DB), fontSize = 14.sp)
        }
    }
}

/**
 * Draws five stars and fills each one up to rating. A rating of 3 fills stars 1 to 3 and outlines
 * 4 and 5; 0 outlines all of them. With onRate the stars are 32 dp and tapping star n reports n;
 * without it they are 18 dp and do nothing.
 */
@Composable
private fun StarRow(rating: Int, onRate: ((Int) -> Unit)?) {
    Row(Modifier.padding(vertical = 6.dp)) {
        for (star in 1..5) {
            Icon(
                imageVector = if (star <= rating) Icons.Filled.Star else Icons.Outlined.StarBorder,
                contentDescription = "$star stars",
                tint = Color(0xFFFBBF24),
                modifier = Modifier
                    .size(if (onRate != null) 32.dp else 18.dp)
                    .then(if (onRate != null) Modifier.clickable { onRate(star) } else Modifier)
            )
        }
    }
}

/**
 * Edits its own copy of the rating and comment, and nothing leaves the dialog until Save hands
 * both to onSave. Cancel and a tap outside the dialog both call onDismiss.
 */
@Composable
private fun EditReviewDialog(
    review: MyReview,
    isSubmitting: Boolean,
    error: String?,
    onDismiss: () -> Unit,
    onSave: (Int, String) -> Unit
) {
    // Keyed on the review id, so opening the dialog for a different review starts from that
    // review's values; a null comment starts as empty text.
    var rating by remember(review.reviewId) { mutableIntStateOf(review.rating) }
    var comment by remember(review.reviewId) { mutableStateOf(review.reviewText ?: "") }
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = Color(0xFF1F2937),
        title = ComposableSingletons_Review_Screen.`editReviewText`,
        text = {
            Column {
                // Tapping star n sets the rating to n, so the user can lower it but cannot set it
                // back to 0 here.
                StarRow(rating = rating, onRate = { rating = it })
                OutlinedTextField(
                    value = comment,
                    onValueChange = { comment = it },
                    label = ComposableSingletons_Review_Screen.`yourCommentText`,
                    trailingIcon = {
                        if (comment.isNotEmpty()) {
                            // Clearing sets the comment to an empty string, which Save then sends
                            // as is; the clear button shows only while there is text.
                            IconButton(onClick = { comment = "" }, content = ComposableSingletons_Review_Screen.`clearIcon`)
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                )
                // The state's error, if any, shows under the text field.
                error?.let { Text(it, color = Color(0xFFEF4444), fontSize = 13.sp) }
            }
        },
        confirmButton = {
            Button(onClick = { onSave(rating, comment) }, enabled = !isSubmitting && rating > 0) {
                // While isSubmitting, the label becomes a small white spinner and the button is
                // disabled. It is also disabled while rating is not above 0, which only a review
                // starting at 0 or below can reach, since star taps give 1 to 5.
                if (isSubmitting) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
                } else {
                    Text("Save")
                }
            }
        },
        dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletons_Review_Screen.`cancelText`) }
    )
}

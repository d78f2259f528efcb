/*
 * Renders the image part of a product upload form: a hint, a dark rounded box, and labels for the
 * image rules and any error. The box shows a large add prompt when `images` is empty. Otherwise it
 * shows a wrapping grid of 100dp thumbnails, followed by an "Add More" tile while there are fewer
 * than 10 images. The list itself is owned by the caller, and each add, remove and set-profile
 * action is passed up through a callback, so nothing changes on screen until the parent updates
 * `images` and recomposes. Locally it keeps only which URI is open in the full-screen preview and
 * which thumbnail index has its profile-confirmation dialog open.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_fields_display

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.saveable.rememberSaveable
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalrotor.app.databaseRepositories.product_repository.ProductImageUpload

/**
 * The `Int` passed to `onRemoveImage` and `onSetProfileImage` is the item's position in `images`
 * at the time it was drawn, so the parent must resolve it against that same list order.
 * `focusRequester` is attached to the image box, which lets the parent move focus there when
 * validation fails. `modifier` applies only to the outer column.
 */
@Composable
fun GeneralImagesSection(
    images: List<ProductImageUpload>,
    onAddImages: () -> Unit,
    onRemoveImage: (Int) -> Unit,
    onSetProfileImage: (Int) -> Unit,
    isError: Boolean, // Error state
    errorText: String?, // Optional error message
    onInteracted: () -> Unit, // Callback to signal interaction for validation
    focusRequester: FocusRequester, // For requesting focus on error
    modifier: Modifier = Modifier
) {
    // Local state for image preview dialog
    var previewImage by rememberSaveable { mutableStateOf<Uri?>(null) }
    // A single nullable index means at most one confirmation dialog exists at a time: each
    // thumbnail compares its own index against this value, and null means no dialog is shown.
    // `rememberSaveable` keeps this value and the preview URI across configuration changes such as
    // rotation.
    var showProfileDialog by rememberSaveable { mutableStateOf<Int?>(null) } // Stores index of image for profile dialog

    // Both the preview request and the thumbnail requests are built with this context, so it is
    // read once here.
    val context = LocalContext.current

    // --- Responsive Grid Layout Logic (Simplified) ---
    val layoutDirection = LocalLayoutDirection.current
    // Converts the window's pixel width into dp so it can be compared with the dp tile size below.
    val density = LocalDensity.current
    // `containerSize` is the whole window's size in pixels, not the width of this column, so the
    // row count is based on the full window width.
    val windowInfo = LocalWindowInfo.current
    // One value sets the thumbnail size, the "Add More" tile size and the per-row calculation, so
    // all three stay consistent.
    val itemSize = 100.dp
    // Used as the FlowRow's inner padding and as its gap in both directions, and also counted in
    // the per-row calculation.
    val padding = 8.dp
    // Whenever the window width changes, this value changes too, and that re-keys the `remember`
    // below.
    val widthDp = with(density) { windowInfo.containerSize.width.toDp() }
    // A row of n tiles needs n·100 + (n−1)·8 = n·108 − 8 dp, so n ≤ (width + 8) / 108. For
    // example, a 400dp window gives 408 / 108 ≈ 3.78, which truncates to 3 tiles per row.
    // `coerceAtLeast(1)` keeps very narrow windows from getting 0.
    val maxItemsInEachRow = remember(widthDp, itemSize, padding) {
        // Returns 1 before the division whenever the divisor would be zero or negative.
        if (itemSize <= 0.dp || itemSize + padding <= 0.dp) return@remember 1
        ((widthDp + padding) / (itemSize + padding)).toInt().coerceAtLeast(1)
    }
    // --- End of Layout Logic ---


    Column(
        modifier = modifier
            .padding(vertical = 8.dp) // Padding for section
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onInteracted // Notify parent of interaction
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Shown above the box in every state, including when the list is empty.
        Text(
            text = "Tap and hold any image to set it as profile picture",
            color = Color.Gray,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(bottom = 8.dp) // Add some space below the hint
        )

        // Main outlined box for images
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF1E1E1E))
                .border(
                    width = 1.dp, // Use dp for border width
                    color = if (isError) MaterialTheme.colorScheme.error else Color.Transparent,
                    shape = RoundedCornerShape(8.dp)
                )
                .focusRequester(focusRequester) // Attach focus requester
                .focusable(), // Make it focusable for accessibility and focus requests
            contentAlignment = Alignment.TopStart
        ) {
            // Full-screen image preview dialog
            if (previewImage != null) {
                // Setting `usePlatformDefaultWidth` to false lets the dialog window span the full
                // screen instead of the platform's default dialog width. The back gesture or an
                // outside dismiss clears `previewImage`, which removes the dialog on the next
                // recomposition.
                Dialog(
                    onDismissRequest = { previewImage = null },
                    properties = DialogProperties(usePlatformDefaultWidth = false)
                ) {
                    // This full-size box covers the whole dialog window, and its click handler
                    // clears the preview, so tapping anywhere closes it.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.8f)) // Darker, semi-transparent background
                            .clickable { previewImage = null }, // Dismiss on tap
                        contentAlignment = Alignment.Center
                    ) {
                        // `previewImage` is non-null on this branch because of the check above, so
                        // the request always has a URI to load; crossfade blends the image in once
                        // it arrives.
                        val imageRequest = ImageRequest.Builder(context)
                            .data(previewImage)
                            .crossfade(true)
                            .build()
                        // `ContentScale.Fit` keeps the whole image visible inside a 90% width by
                        // 80% height area. The thumbnails use Crop instead.
                        AsyncImage(
                            model = imageRequest,
                            contentDescription = "Zoomed product image",
                            modifier = Modifier
                                .fillMaxWidth(0.9f) // Fit width with some padding
                                .fillMaxHeight(0.8f) // Fit height with some padding
                                .clip(RoundedCornerShape(16.dp)), // Rounded corners for the image
                            contentScale = ContentScale.Fit // Fit the entire image
                        )
                    }
                }
            }

            // Display logic based on image list size
            if (images.isEmpty()) {
                // Empty state with big add button if no images
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp) // Fixed height for empty state
                        .clickable(onClick = {
                            onInteracted() // Signal interaction
                            onAddImages() // Delegate to parent
                        }),
                    contentAlignment = Alignment.Center
                ) {
                    // This empty-state content is only reachable when `images` has no items;
                    // tapping it calls `onInteracted` and then `onAddImages`.
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Decorative prompt icon, dimmed to half opacity against the dark box.
                        Icon(
                            imageVector = Icons.Default.AddPhotoAlternate,
                            contentDescription = "Add photos",
                            modifier = Modifier.size(38.dp),
                            tint = Color.White.copy(alpha = 0.5f)
                        )
                        Text(
                            text = "Tap to add photos",
                            modifier = Modifier.padding(top = 4.dp),
                            color = Color.Cyan.copy(alpha = 0.7f),
                            fontSize = 12.sp
                        )
                    }
                }
            } else {
                // Grid layout when images exist
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(padding),
                    horizontalArrangement = Arrangement.spacedBy(padding),
                    verticalArrangement = Arrangement.spacedBy(padding),
                    maxItemsInEachRow = maxItemsInEachRow // Use the calculated max items
                ) {
                    // Use forEachIndexed to get the index for actions
                    images.forEachIndexed { index, imageUpload ->
                        Box(
                            modifier = Modifier
                                .size(itemSize)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.DarkGray) // Placeholder background
                                .combinedClickable(
                                    onLongClick = {
                                        onInteracted() // Signal interaction
                                        // Show profile dialog only if it's not already the profile image
                                        if (!imageUpload.isProfile) {
                                            // The index is stored only for images that are not
                                            // already the profile image, so a long press on the
                                            // current profile image just calls `onInteracted`. The
                                            // dialog then appears from inside the matching
                                            // thumbnail's box further down.
                                            showProfileDialog = index
                                        }
                                    },
                                    onClick = {
                                        onInteracted() // Signal interaction
                                        previewImage = imageUpload.imageUrl // Show zoom preview
                                    }
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Each thumbnail builds its own request from its `imageUrl`. The same
                            // URI is reused by a tap, which copies it into `previewImage` to open
                            // the preview.
                            val imageRequest = ImageRequest.Builder(context)
                                .data(imageUpload.imageUrl)
                                .crossfade(true)
                                .build()
                            // `ContentScale.Crop` fills the square tile and trims whatever extends
                            // past it. The description numbers images from 1, while callbacks
                            // receive the 0-based index.
                            AsyncImage(
                                model = imageRequest,
                                contentDescription = "Product image ${index + 1}",
                                modifier = Modifier.fillMaxSize(), // Fill the parent Box
                                contentScale = ContentScale.Crop // Crop the image to fill bounds
                            )

                            // "Profile" label on the profile image
                            if (imageUpload.isProfile) {
                                // The badge sits at top-start and the remove button at top-end of
                                // the same box, so on the profile image both are visible without
                                // overlapping.
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.TopStart)
                                        .padding(4.dp)
                                        .background(
                                            color = Color.Cyan.copy(alpha = 0.9f),
                                            shape = RoundedCornerShape(4.dp)
                                        )
                                        .padding(horizontal = 6.dp, vertical = 2.dp),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // An 8sp label, small enough to fit inside the 100dp tile
                                    // alongside the remove button.
                                    Text(
                                        text = "Profile",
                                        color = Color.Black,
                                        fontSize = 8.sp,
                                        style = MaterialTheme.typography.labelSmall
                                    )
                                }

                            }

                            // Remove button positioned at the top-end of each image item
                            IconButton(
                                onClick = {
                                    onRemoveImage(index)
                                },
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(2.dp)
                                    .background(Color.Black.copy(alpha = 0.5f), CircleShape)
                                    .size(24.dp)
                            ) {
                                ComposableSingletons_Image_SectionKt.lambda1886600523()
                            }

                            // Profile image dialog (shows when a non-profile image is long-pressed)
                            if (showProfileDialog == index) {
                                // The dialog is declared inside the thumbnail whose index matches
                                // `showProfileDialog`. Confirming calls `onSetProfileImage(index)`
                                // and then clears the state; dismissing or cancelling only clears
                                // it. Clearing the profile flag on whichever image held it before
                                // is left to the parent.
                                AlertDialog(
                                    onDismissRequest = { showProfileDialog = null },
                                    confirmButton = {
                                        TextButton(onClick = {
                                            onSetProfileImage(index) // Set this as profile image
                                            showProfileDialog = null
                                        }) { ComposableSingletons_Image_SectionKt.lambda1352949030(this) }
                                    },
                                    dismissButton = {
                                        TextButton(onClick = { showProfileDialog = null }) { ComposableSingletons_Image_SectionKt.lambda109496600(this) }
                                    },
                                    title = { ComposableSingletons_Image_SectionKt.lambda936791091() },
                                    text = { ComposableSingletons_Image_SectionKt.lambda479469742() }
                                )
                            }
                        }
                    }

                    // "Add More" button if less than the maximum allowed images (10)
                    if (images.size < 10) {
                        // Placed after the thumbnails, so it is always the last item in the flow,
                        // and it appears only while there are fewer than 10 images. At 10 images
                        // it disappears, so this tile is the only thing here that holds the count
                        // at 10.
                        Box(
                            modifier = Modifier
                                .size(itemSize)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color(0xFF333333))
                                .clickable(onClick = {
                                    onInteracted() // Signal interaction
                                    onAddImages() // Delegate to parent
                                }),
                            contentAlignment = Alignment.Center
                        ) {
                            // The column is centred as a whole by the tile's `contentAlignment`,
                            // and `Arrangement.Top` stacks the icon directly above its label.
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Uses a different icon from the empty state, marking this tile as
                                // adding to images that already exist.
                                Icon(
                                    imageVector = Icons.Default.AddAPhoto,
                                    contentDescription = "Add more images",
                                    modifier = Modifier.size(36.dp),
                                    tint = Color.White.copy(alpha = 0.7f)
                                )
                                // The label uses the icon's 70% white, so the tile reads as a
                                // single muted control.
                                Text(
                                    text = "Add More",
                                    modifier = Modifier.padding(top = 4.dp),
                                    color = Color.White.copy(alpha = 0.7f),
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            }
        }

        // Rendered outside the image box, so the error border and these labels stay separate from
        // the grid.
        Column(
            modifier = Modifier
                .padding(top = 4.dp), // Small padding above the text labels
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Error message (if `isError` is true, with `errorText` or a default message)
            // This text explains the nature of the error
            if (isError) {
                // When the parent gives no `errorText`, the fallback names the minimum-one rule,
                // which matches the label below it.
                Text(
                    text = errorText ?: "Please add at least one image.",
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(bottom = 4.dp), // Some spacing below error
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // Instructional text about image requirements
            // This text should also be visible, coloring itself based on error state if needed
            Text(
                text = "Product Images (Min: 1, Max: 10)",
                color = if (isError) MaterialTheme.colorScheme.error else Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
            // Display text only; nothing in this composable checks image format, dimensions or
            // file size.
            Text(
                text = "Requirements: JPEG/PNG/WebP, 400x400px minimum, max 5MB",
                color = Color.Gray,
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

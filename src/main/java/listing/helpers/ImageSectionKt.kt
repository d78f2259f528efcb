/*
 * Renders an editable product image grid: one square tile per image, an add tile while under the
 * limit, a footer with an error message and an image count, plus two dialogs. Image data never
 * changes here; every change goes out through the callbacks, which receive the tile's position in
 * images. Two pieces of saveable local state drive the dialogs: a Uri for the full-screen preview
 * and an index for the cover confirmation. Tapping a tile, long-pressing it or tapping the add
 * tile calls onClearError first, so a shown error disappears on the next such interaction.
 */
@file:JvmName("ImageSectionKt")

package listing.helpers

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalrotor.app.databaseRepositories.product_repository.ProductImageUpload

/**
 * The caller owns the list and must apply removals, additions and cover changes itself. The Int
 * passed to onRemoveImage and onSetProfileImage is the zero-based index into images as composed.
 * maxImages defaults to 5 and controls both when the add tile shows and how the counter is
 * colored.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun GeneralImagesSection(
    images: List<ProductImageUpload>,
    onAddPhoto: () -> Unit,
    onRemoveImage: (Int) -> Unit,
    onSetProfileImage: (Int) -> Unit,
    isError: Boolean,
    errorMessage: String?,
    onClearError: () -> Unit,
    focusRequester: FocusRequester,
    maxImages: Int = 5
) {
    // Holds the Uri of the tapped tile; while non-null, the preview dialog below is shown.
    // rememberSaveable keeps it across configuration changes, which works because Uri is
    // Parcelable.
    var zoomedImageUrl by rememberSaveable { mutableStateOf<Uri?>(null) }
    // Holds the index of the long-pressed tile; while non-null, the cover confirmation dialog is
    // shown and later reads this index back.
    var showSetAsProfileDialog by rememberSaveable { mutableStateOf<Int?>(null) }

    // A background luminance below 0.5 selects the fixed dark palette; otherwise every color below
    // falls back to a theme role.
    val isDark = MaterialTheme.colorScheme.background.luminance() < 0.5f
    val containerColor = if (isDark) Color(0xFF0D1117) else MaterialTheme.colorScheme.surface
    val imageTileColor = if (isDark) Color(0xFF161B22) else MaterialTheme.colorScheme.surfaceVariant
    val profilePhotoCTABackgroundColor = if (isDark) Color(0xFF1C2128) else MaterialTheme.colorScheme.surfaceVariant
    // Despite its name, this is the normal border of the grid and of the add tile. The next value
    // colors the hint text, dialog body text and the counter below the limit.
    val errorTextColor = if (isDark) Color(0xFF30363D) else MaterialTheme.colorScheme.outline
    val errorColor = if (isDark) Color(0xFF8B949E) else MaterialTheme.colorScheme.onSurfaceVariant
    val dialogBg = if (isDark) Color(0xFF161B22) else MaterialTheme.colorScheme.surface
    val contentColor = if (isDark) Color.White else MaterialTheme.colorScheme.onSurface

    val context = LocalContext.current
    // containerSize is in pixels, so it is converted through the current density to dp before the
    // per-row calculation.
    val screenWidthDp = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }
    val mediaWidth = 100.dp
    val horizontalGap = 8.dp

    // Adding one gap to the width accounts for n tiles needing only n minus 1 gaps. For a 412dp
    // window, (412 + 8) / (100 + 8) = 3.88, truncated to 3 tiles per row. coerceAtLeast keeps at
    // least one tile per row when the window is narrower than a tile. Keying remember on the width
    // recomputes this when the window resizes.
    val itemsPerRow = remember(screenWidthDp) {
        ((screenWidthDp + horizontalGap) / (mediaWidth + horizontalGap)).toInt().coerceAtLeast(1)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding( vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Tap and hold an image to set as profile cover",
            style = MaterialTheme.typography.labelSmall,
            color = errorColor,
            modifier = Modifier.padding(bottom = 12.dp)
        )

        // Grid container; focusable so it can receive focus requests
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(containerColor)
                .border(
                    width = 1.dp,
                    color = if (isError) Color(0xFFEF4444) else errorTextColor,
                    shape = RoundedCornerShape(12.dp)
                )
                .focusRequester(focusRequester)
                .focusable()
        ) {
            // FlowRow wraps tiles onto new rows, with the same 8dp gap both between tiles and
            // between rows, and the add tile flows on after the last image.
            FlowRow(

                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(horizontalGap),
                verticalArrangement = Arrangement.spacedBy(horizontalGap),
                maxItemsInEachRow = itemsPerRow
            ) {
                // Tap opens the preview with this image's Uri; long press records the index for
                // the cover dialog. Both clear the error before changing state.
                images.forEachIndexed { index, image ->
                    Box(
                        modifier = Modifier
                            .size(mediaWidth)
                            .clip(RoundedCornerShape(8.dp))
                            .background(imageTileColor)
                            .combinedClickable(
                                onClick = {
                                    onClearError()
                                    zoomedImageUrl = image.imageUrl
                                },
                                onLongClick = {
                                    onClearError()
                                    showSetAsProfileDialog = index
                                }
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Coil loads the image asynchronously with a crossfade; Crop fills the
                        // 100dp square, cutting off whatever does not match its aspect ratio.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(image.imageUrl)
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )

                        // The badge follows each image's own isProfile flag; this code does not
                        // check how many images carry it.
                        if (image.isProfile) {
                            Surface(
                                modifier = Modifier.align(Alignment.TopStart).padding(4.dp),
                                color = Color(0xFF2F81F7),
                                shape = RoundedCornerShape(4.dp)
                            ) {
                                Text("Cover", color = Color.White, fontSize = 10.sp, modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp))
                            }
                        }

                        // Drawn after the image so it sits on top in the corner. Its own click
                        // handler takes the tap, so the tile's tap and long-press actions do not
                        // run. Removal does not call onClearError.
                        IconButton(
                            onClick = { onRemoveImage(index) },
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(4.dp)
                                .size(24.dp)
                                .background(Color.Black.copy(alpha = 0.6f), CircleShape)
                        ) {
                            Icon(Icons.Default.Close, null, tint = Color.White, modifier = Modifier.size(14.dp))
                        }
                    }
                }

                // With the default limit, the add tile shows for 0 to 4 images and disappears at
                // 5.
                if (images.size < maxImages) {
                    Box(
                        modifier = Modifier
                            .size(mediaWidth)
                            .clip(RoundedCornerShape(8.dp))
                            .background(profilePhotoCTABackgroundColor)
                            .border(BorderStroke(1.dp, errorTextColor), RoundedCornerShape(8.dp))
                            .clickable {
                                // The error is cleared before handing off to the caller's photo
                                // picker flow.
                                onClearError()
                                onAddPhoto()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(Icons.Default.AddAPhoto, null, tint = Color(0xFF2F81F7), modifier = Modifier.size(28.dp))
                            Spacer(modifier = Modifier.height(4.dp))
                            Text("Add Photo", color = Color(0xFF2F81F7), fontSize = 11.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }

        // SpaceBetween puts the first child at the start and the counter at the end.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A message appears only when isError is set and a non-null message was passed;
            // otherwise the 1dp spacer stands in as the first child so the counter stays
            // right-aligned.
            if (isError && errorMessage != null) {
                Text(text = errorMessage, color = Color(0xFFEF4444), fontSize = 12.sp)
            } else {
                Spacer(Modifier.width(1.dp))
            }
            // With maxImages = 5: at 5 or more, the count takes the same color as the error
            // border; at 4 it takes the intermediate color; at 0 to 3 it uses the muted palette
            // color.
            val countColor = when {
                images.size >= maxImages -> Color(0xFFEF4444)
                images.size >= maxImages - 1 -> Color(0xFFF59E0B)
                else -> errorColor
            }
            // The count turns bold only once the limit is reached.
            Text(text = "${images.size} / $maxImages images", color = countColor, fontSize = 11.sp, fontWeight = if (images.size >= maxImages) FontWeight.Bold else FontWeight.Normal)
        }
    }

    // Dismissing the dialog or tapping anywhere in its full-size box resets the Uri, which closes
    // the preview on the next recomposition.
    if (zoomedImageUrl != null) {
        Dialog(onDismissRequest = { zoomedImageUrl = null }) {
            Box(modifier = Modifier.fillMaxSize().clickable { zoomedImageUrl = null }, contentAlignment = Alignment.Center) {
                AsyncImage(model = zoomedImageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth(0.95f).clip(RoundedCornerShape(16.dp)))
            }
        }
    }

    // The !! in the confirm handler relies on this dialog existing only while the index is
    // non-null; only the handlers here reset it. Confirming passes the index to the caller and
    // then closes the dialog. Cancel or an outside dismissal closes it without any callback.
    if (showSetAsProfileDialog != null) {
        AlertDialog(
            onDismissRequest = { showSetAsProfileDialog = null },
            containerColor = dialogBg,
            titleContentColor = contentColor,
            textContentColor = errorColor,
            confirmButton = {
                TextButton(onClick = {
                    onSetProfileImage(showSetAsProfileDialog!!)
                    showSetAsProfileDialog = null
                }) {
                    // Confirm label uses its own fixed accent color regardless of the dark or
                    // light palette.
                    Text("SET AS PROFILE", color = Color(0xFF00C853), fontWeight = FontWeight.Bold)
                }
            },
            dismissButton = {
                TextButton(onClick = { showSetAsProfileDialog = null }) {
                    // Cancel only clears the stored index, leaving the cover unchanged.
                    Text("CANCEL", color = Color.Gray)
                }
            },
            title = { Text("Set Cover Photo?") },
            text = { Text("This image will be featured first in the product gallery.") }
        )
    }
}

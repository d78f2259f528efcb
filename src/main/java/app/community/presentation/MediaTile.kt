/*
 * Draws one 100 dp square media preview for a lazy list: a video thumbnail, or a placeholder with
 * a "VIDEO" badge, or an asynchronously loaded image. Upload progress can show over the tile, and
 * a remove button can appear in the corner. The class holds the whole URI list and shared
 * settings, and each call with an item index picks one URI and draws its tile. Progress is looked
 * up by that URI, and the remove callback gets the same URI.
 */
package app.community.presentation

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.theme.CommunityColors
import coil.compose.AsyncImage

/**
 * mediaType is one value for every entry in uris, so all tiles drawn from one instance take the
 * same branch.
 */
class MediaTile(val uris: List<Uri>, val mediaType: String, val colors: CommunityColors, val progressByUri: Map<Uri, Int>, val showRemove: Boolean, val onRemove: (Uri) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within uris; with three URIs, index 3 throws IndexOutOfBoundsException.
        val uri = this.uris[index]
        Box(Modifier.size(100.dp)) {
            // Only the exact string "video" picks this branch; any other value, including "Video",
            // falls through to the image loader.
            if (mediaType == "video") {
                // This call is not wrapped in remember, so it runs again on every recomposition of
                // this tile; a null result selects the placeholder box below.
                val imagePlaceholder = getVideoThumbnail(uri)
                if (imagePlaceholder != null) {
                    Image(
                        bitmap = imagePlaceholder.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                            .clip(RoundedCornerShape(12.dp))
                            .border(1.dp, colors.borderColor, RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // No thumbnail could be extracted: show a generic video placeholder
                    Box(
                        Modifier.fillMaxSize()
                            .clip(RoundedCornerShape(12.dp))
                            .background(colors.placeholderBackground)
                            .border(1.dp, colors.borderColor, RoundedCornerShape(12.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(Icons.Default.Videocam, null, Modifier.size(22.dp), tint = colors.iconTint)
                            Spacer(Modifier.height(4.dp))
                            Text("Video", color = colors.mutedText, fontSize = 10.sp)
                        }
                    }
                }
                // The badge comes after the thumbnail or placeholder inside the Box, so it is
                // drawn on top in both cases; the 999 dp corner radius turns it into a pill.
                Box(
                    Modifier.align(Alignment.BottomStart)
                        .padding(6.dp)
                        .background(colors.overlay, RoundedCornerShape(999.dp))
                        .padding(horizontal = 7.dp, vertical = 3.dp)
                ) {
                    Text("VIDEO", color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.Black)
                }
            } else {
                // Coil's AsyncImage loads the URI outside composition and fills the tile once the
                // image arrives.
                AsyncImage(
                    model = uri,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                        .clip(RoundedCornerShape(12.dp))
                        .border(1.dp, colors.borderColor, RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop
                )
            }
            // Upload still in progress: dim the tile and show the percentage as a ring
            val progress = progressByUri[uri]
            // The overlay shows only for a known value below 100. A missing entry or a value of
            // 100 or more hides it, and 45 fills the ring to 0.45.
            if (progress != null && progress < 100) {
                // The overlay is drawn after the media so it dims it, but before the remove
                // button, so the button stays on top and can still be tapped during an upload.
                Box(Modifier.fillMaxSize().background(colors.overlay), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        progress = { progress / 100f },
                        modifier = Modifier.size(32.dp),
                        color = colors.accent
                    )
                }
            }
            if (showRemove) {
                IconButton(
                    onClick = { onRemove(uri) },
                    modifier = Modifier.align(Alignment.TopEnd)
                        .padding(4.dp)
                        .size(24.dp)
                        .background(colors.overlay, CircleShape)
                ) {
                    Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
                }
            }
        }
    }
}

/*
 * Draws one picked image in a lazy row as a 72 dp thumbnail: the URI is loaded asynchronously,
 * cropped to fill and clipped to rounded corners. A small dark circular close button sits in the
 * top-right corner. Tapping it hands that URI to the view model's onImageRemoved, so removal is
 * keyed by URI rather than by position.
 */
package app.priberex.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel

class NeededImageItem(
    private val imageUris: List<Uri>,
    private val viewModel: AddNeededPostViewModel
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must be in range for imageUris; the lazy row's item count has to come from the
        // same list.
        val uri = imageUris[index]
        Box(modifier = Modifier.size(72.dp), contentAlignment = Alignment.TopStart) {
            AsyncImage(model = uri, contentDescription = null, modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(12.dp)), contentScale = ContentScale.Crop)
            IconButton(
                onClick = { viewModel.onImageRemoved(uri) },
                modifier = Modifier.align(Alignment.TopEnd).size(20.dp).background(Color.Black.copy(alpha = 0.6f), CircleShape)
            ) { Icon(Icons.Default.Close, "Remove", tint = Color.White, modifier = Modifier.size(12.dp)) }
        }
    }
}

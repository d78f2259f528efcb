package app.priberex.ui

import android.content.Context
import android.content.Intent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.zalrotor.app.pribeRex.data.model.NeededPost

/** Top-bar title of the needed-post detail screen. */
@Composable
internal fun Title() {
    Text("Request details", fontWeight = FontWeight.Bold)
}

/** Back arrow of the detail screen's navigation icon. */
@Composable
internal fun Back() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}

/** Icon of the top-bar action that passes the request on. */
@Composable
internal fun Contact() {
    Icon(Icons.Outlined.Share, contentDescription = "Share request")
}

/** Opens the system share sheet with the request's item and description. */
internal fun ContactPost(context: Context, post: NeededPost) {
    val text = listOfNotNull(post.itemName, post.description?.takeIf { it.isNotBlank() }).joinToString("\n")
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, post.itemName)
        putExtra(Intent.EXTRA_TEXT, text)
    }
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

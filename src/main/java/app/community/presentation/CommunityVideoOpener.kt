/*
 * Builds a navigation route that opens the video viewer at a given post and hands it to
 * `onOpenVideo`. When `hasPost` is false, no route is built and `sourceText` goes to `onFailure`
 * instead.
 */
package app.community.presentation

import caption.Caption
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.navigation.ZalrotorRoute
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

class CommunityVideoOpener(
    private val hasPost: Boolean,
    private val onOpenVideo: (ZalrotorRoute.CommunityVideosRoute) -> Unit,
    private val post: CommunityPost,
    private val sourceText: String,
    private val extras: JsonObject?,
    private val defaultUrl: String,
    private val videoSource: String,
    private val onFailure: (String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (hasPost) {
            val id = post.id
            val title = Caption.toList(sourceText)
            // A missing key, a non-primitive value or non-numeric text all give a null category,
            // since `contentOrNull` and `toLongOrNull` return null instead of throwing.
            val categoryId = extras?.get("category_id")?.jsonPrimitive?.contentOrNull?.toLongOrNull()
            val universeKey = extras?.get("universe_key")?.jsonPrimitive?.contentOrNull
            // The processed video URL wins, and `defaultUrl` is used only when the post has none.
            val videoUrl = post.processedVideoUrl ?: defaultUrl
            val thumbnailUrl = post.thumbnailUrl
            // An unknown processing state is treated as processed.
            val isProcessed = post.isProcessed ?: true
            val route = ZalrotorRoute.CommunityVideosRoute(
                initialPostId = id,
                initialTitle = title,
                videoSource = videoSource,
                categoryId = categoryId,
                universeKey = universeKey,
                videoUrl = videoUrl,
                thumbnailUrl = thumbnailUrl,
                isProcessed = isProcessed
            )
            onOpenVideo(route)
        } else {
            onFailure(sourceText)
        }
    }
}

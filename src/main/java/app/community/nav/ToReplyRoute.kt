package app.community.nav

import com.zalrotor.app.community.domain.model.CommunityReply

/** Route to a reply; carries the full CommunityReply object */
data class ToReplyRoute(
    val reply: CommunityReply
) : NavRoute() {
    /**
     * The string embeds the reply's own toString, so its output changes whenever that does.
     */
    override fun toString(): String = "ToReply(reply=$reply)"
}

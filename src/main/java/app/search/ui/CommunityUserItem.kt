/*
 * Builds one clickable row of a lazy list for a community user found by search: a circular avatar
 * loaded asynchronously, a 12 dp gap, then the user's bold name above a short status line. The
 * instance holds the whole user list and a click callback, and the invoke extension runs once per
 * row with that row's index, so the list and the index range given to the lazy list must match.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalrotor.app.search.CommunityUserResult

class CommunityUserItem(
    private val users: List<CommunityUserResult>,
    private val onUserClick: (CommunityUserResult) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val user = users[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onUserClick(user) }
                .padding(horizontal = 0.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Clip comes before background, so the dark grey fill is also a circle and stays
            // visible until the avatar image draws over it. A null content description means
            // accessibility services skip the image.
            AsyncImage(
                model = user.avatarUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(Color.DarkGray),
                contentScale = ContentScale.Crop
            )

            Spacer(Modifier.width(12.dp))

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = user.name,
                    color = CommentsLambda.nameColor,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
                )
                // isFollowing true shows "Following", false shows "View profile".
                Text(
                    text = if (user.isFollowing) "Following" else "View profile",
                    color = CommentsLambda.linkColor,
                    fontSize = 12.sp
                )
            }
        }
    }


}

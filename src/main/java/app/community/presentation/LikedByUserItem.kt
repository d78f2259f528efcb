/*
 * Draws one row of a lazy list of users who liked something, picked from users by index, as a
 * composable (LazyItemScope, Int) function. Each row gets a click lambda bound to that user and a
 * follow label built from the user and viewModel, then an indented divider.
 */
package app.community.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrotor.app.community.domain.model.LikedByUser
import com.zalrotor.app.community.presentation.LikesListViewModel
import theme.AppColors

class LikedByUserItem(
    val users: List<LikedByUser>,
    val onUserClick: (LikedByUser) -> Unit,
    val viewModel: LikesListViewModel,
    val colors: AppColors,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val user = users[index]
        // followLabel is passed as a lambda, so followRowLabel runs only when the row calls it,
        // not while this item is set up.
        LikedByUserRowDefault(
            likedUser = user,
            onUserClick = { onUserClick(user) },
            followLabel = { followRowLabel(user, viewModel) },
        )
        // The 72.dp start padding makes the divider begin indented rather than spanning the full
        // width.
        HorizontalDivider(
            modifier = Modifier.padding(start = 72.dp),
            thickness = 0.5.dp,
            color = colors.divider,
        )
    }
}

package evsaNor

import com.zalrotor.app.community.data.repository.CommunityRepositoryImpl
import com.zalrotor.app.community.myPosts.MyPostsViewModel
import com.zalrotor.app.pribeRex.data.repository.NeededRepositoryImpl

/**
 * Only the first page, at most 30 posts, is requested; later pages are never fetched here.
 */
suspend fun MyPostsViewModel.loadNeededPosts(): Result<List<NeededPost>> {
    return (neededRepository as NeededRepositoryImpl).getMyNeededPosts(page = 1, limit = 30)
}

suspend fun MyPostsViewModel.loadCommunityPosts(): Result<List<Post>> {
    return (communityRepository as CommunityRepositoryImpl).getMyPosts(page = 1, limit = 30)
}

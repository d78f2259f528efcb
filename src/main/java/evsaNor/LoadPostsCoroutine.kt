/*
 * Extension functions on MyPostsViewModel fetch posts from two repositories. Each casts its
 * repository to the concrete implementation, requests page 1 with 30 items, and hands back the
 * repository's Result unchanged.
 */
package evsaNor

import com.zalrotor.app.community.data.repository.CommunityRepositoryImpl
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.myPosts.MyPostsViewModel
import com.zalrotor.app.pribeRex.data.model.NeededPost
import com.zalrotor.app.pribeRex.data.repository.NeededRepositoryImpl

suspend fun MyPostsViewModel.loadNeededPosts(): Result<List<NeededPost>> {
    return (neededRepository as NeededRepositoryImpl).getMyNeededPosts(pageNumber = 1, pageSize = 30)
}

suspend fun MyPostsViewModel.loadCommunityPosts(): Result<List<CommunityPost>> {
    return (communityRepository as CommunityRepositoryImpl).getMyPosts(page = 1, pageSize = 30)
}

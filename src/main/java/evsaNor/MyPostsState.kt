package evsaNor

/**
 * As a data class, equality covers all five fields, so copy() with any change yields a distinct
 * state.
 */
data class MyPostsState(
    val posts: List<Post>,
    val neededPosts: List<NeededPost>,
    val isLoading: Boolean,
    val selectedTab: Int,
    val error: String?
)

package app.community.nav

/**
 * What a reply in the post detail answers: a comment (ToCommentRoute) or another reply
 * (ToReplyRoute).
 */
abstract class NavRoute

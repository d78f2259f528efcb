package com.zalrotor.app.community.presentation

/**
 * An entry of an offer card's option menu (OfferPostCard's onOption); the feed's PostListItem
 * hands a callback that ignores it, and no caller reads a member of it.
 */
class PostOptionItem

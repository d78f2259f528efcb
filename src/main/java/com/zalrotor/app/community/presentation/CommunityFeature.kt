/*
 * Defines a closed set of singleton tabs, each with a fixed display title, so a when over
 * CommunityFeature needs no else branch.
 */
package com.zalrotor.app.community.presentation

/**
 * Community feature tabs
 */
sealed interface CommunityFeature {
    /**
     * Titles need not match object names: Feed shows "For You", Questions shows "Q&A".
     */
    val title: String
    data object Feed : CommunityFeature { override val title = "For You" }
    data object Needed : CommunityFeature { override val title = "Needed" }
    data object Offers : CommunityFeature { override val title = "Offers" }
    data object Videos : CommunityFeature { override val title = "Videos" }
    data object Announcements : CommunityFeature { override val title = "Announcements" }
    data object Questions : CommunityFeature { override val title = "Q&A" }
}

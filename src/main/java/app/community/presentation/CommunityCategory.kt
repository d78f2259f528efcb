/*
 * Groups a named category with its main community and an untyped list of specializations.
 */
package app.community.presentation

data class CommunityCategory(
    val name: String,
    val mainCommunity: Community,
    val specializations: List<Any>
)

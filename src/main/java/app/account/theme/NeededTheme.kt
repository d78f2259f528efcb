package app.account.theme

import androidx.compose.runtime.Composable

/**
 * The screens' colour sets, read like MaterialTheme's: each getter builds its set from the current
 * colour scheme, so it must be read inside composition and follows theme changes.
 */
object NeededTheme {
    val home: HomeScreenColors
        @Composable get() = zalrotorHomeColors()

    val account: AccountScreenColors
        @Composable get() = zalrotorAccountColors()

    val needed: NeededColors
        @Composable get() = zalrotorNeededColors()

    object NeededThemeHolder {
        val account: AccountScreenColors
            @Composable get() = zalrotorAccountColors()
    }
}

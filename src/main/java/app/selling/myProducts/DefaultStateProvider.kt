/*
 * Acts as a zero-argument factory whose invoke returns a value picked by the integer variant fixed
 * at construction. Variants 0 to 4 build a fresh Compose mutable state holding an empty string,
 * "all", "recent", false or an empty list. Variant 5 throws IllegalStateException, and 6 returns
 * InitialState. Variants 7 to 28 forward to static calls on Supabase auth and compose-auth types.
 * Each call to invoke creates a new state object, so separate calls never share one.
 */
package app.selling.myProducts

import androidx.compose.runtime.mutableStateOf

import holder.StateHolder

import io.github.jan.supabase.OSInformation
import io.github.jan.supabase.auth.jwt.AMREntry
import io.github.jan.supabase.auth.jwt.AMRMethod
import io.github.jan.supabase.auth.jwt.JWK
import io.github.jan.supabase.auth.jwt.JwtHeader
import io.github.jan.supabase.auth.mfa.AuthenticatorAssuranceLevel
import io.github.jan.supabase.auth.providers.builtin.DefaultAuthProvider
import io.github.jan.supabase.compose.auth.ui.AuthStateKt
import io.github.jan.supabase.compose.auth.ui.ProviderIcons

import state.InitialState

/** Supplies a value chosen by [variant]. */
class DefaultStateProvider(val variant: Int) : () -> Any? {

    /**
     * Building from a StateHolder ignores the holder and fixes variant 6, so invoke returns
     * InitialState.
     */
    constructor(@Suppress("UNUSED_PARAMETER") owner: StateHolder) : this(6)

    /**
     * Any variant outside 0 to 28, negatives included, reaches the else branch.
     */
    override fun invoke(): Any? = when (variant) {
        0 -> mutableStateOf("")
        1 -> mutableStateOf("all")
        2 -> mutableStateOf("recent")
        3 -> mutableStateOf(false)
        4 -> mutableStateOf(emptyList<Any>())
        5 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        6 -> InitialState
        7 -> OSInformation.a()
        8 -> AMREntry.c()
        9 -> AMRMethod.a()
        10 -> JWK.KeyType.a()
        11 -> JwtHeader.a()
        12 -> AuthenticatorAssuranceLevel.a()
        13 -> DefaultAuthProvider.Config.a()
        14 -> AuthStateKt.a()
        15 -> AuthStateKt.b()
        16 -> ProviderIcons.n()
        17 -> ProviderIcons.s()
        18 -> ProviderIcons.i()
        19 -> ProviderIcons.a()
        20 -> ProviderIcons.l()
        21 -> ProviderIcons.m()
        22 -> ProviderIcons.e()
        23 -> ProviderIcons.o()
        24 -> ProviderIcons.c()
        25 -> ProviderIcons.f()
        26 -> ProviderIcons.k()
        27 -> ProviderIcons.g()
        28 -> ProviderIcons.j()
        else -> ProviderIcons.q()
    }
}

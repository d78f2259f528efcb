/*
 * Returns per-index serializers, serial descriptors, Compose state or plain values, running the
 * selected branch again on each call with nothing cached here. SharedTransitionLocals uses index 4
 * as the default factory of LocalSharedTransitionScope, so that local throws when it is read
 * without a provider. Several branches read a property only for its effect and then return Unit.
 */
package app.animation.transition

import androidx.compose.runtime.mutableStateOf
import app.obteTec.presentation.ObteTecComposables
import app.filters.FilterMainTestComposables
import app.notification.ui.colors
import com.zalrotor.app.accounts_management.AccountPreferences
import com.zalrotor.app.accounts_management.SupportContact
import com.zalrotor.app.filters.filter_data_classes.CategoryFilterDto
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.pribeRex.data.model.NeededPost
import com.zalrotor.app.pribeRex.data.repository.CreateNeededPostParams
import dev.whyoleg.cryptography.serialization.asn1.modules.PrivateKeyInfo
import dev.whyoleg.cryptography.serialization.asn1.modules.SubjectPublicKeyInfo
import io.github.jan.supabase.auth.user.UserInfo
import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * SealedClassSerializer is marked internal API in kotlinx.serialization, so this opt-in is
 * required.
 */
@OptIn(InternalSerializationApi::class)
class SharedTransitionSupplier(
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // This is the value returned by the branches that only read a property.
        val unit = Unit
        return when (caseIndex) {
            0 -> ZalrotorRoute.TypeSelectionScreen.serializer()
            1 -> ZalrotorRoute.UpdatePasswordRoute.serializer()
            2 -> ZalrotorRoute.Videos.serializer()
            3 -> ZalrotorRoute.WelcomeRoute.serializer()
            // Throwing instead of returning a value turns a missing SharedTransitionLayout into an
            // immediate, descriptive failure on the first read of the local.
            4 -> error(
                "No SharedTransitionScope provided. " +
                    "Make sure to wrap your NavDisplay in a SharedTransitionLayout."
            )

            5 -> NeededPost.serializer()
            6 -> AccountPreferences.enabledUniverseKeysSerializer()
            7 -> AccountPreferences.selectedSpecializationsSerializer()
            8 -> SupportContact.serializer()
            9 -> SupportContact.childSerializers()
            10 -> CreateNeededPostParams.childSerializers7()
            11 -> {
                // Only touched so that its holder gets initialized.
                FilterMainTestComposables.filterProductsTitle
                unit
            }
            // Each call creates a separate state object that starts as false, so no state is
            // shared between calls.
            12 -> mutableStateOf(false)
            13 -> PrivateKeyInfo.a()
            14 -> SubjectPublicKeyInfo.a()
            // The subclasses and subclassSerializers arrays pair up by position, so both must keep
            // the same length and order. Only day- and month-based units are covered here.
            15 -> SealedClassSerializer(
                serialName = "kotlinx.datetime.DateTimeUnit.DateBased",
                baseClass = DateTimeUnit.DateBased::class,
                subclasses = arrayOf(
                    DateTimeUnit.DayBased::class,
                    DateTimeUnit.MonthBased::class,
                ),
                subclassSerializers = arrayOf(
                    DateTimeUnit.DayBased.serializer(),
                    DateTimeUnit.MonthBased.serializer(),
                ),
            )
            // This uses the same pairing as case 15 but adds TimeBased, so it covers every
            // DateTimeUnit subclass.
            16 -> SealedClassSerializer(
                serialName = "kotlinx.datetime.DateTimeUnit",
                baseClass = DateTimeUnit::class,
                subclasses = arrayOf(
                    DateTimeUnit.DayBased::class,
                    DateTimeUnit.MonthBased::class,
                    DateTimeUnit.TimeBased::class,
                ),
                subclassSerializers = arrayOf(
                    DateTimeUnit.DayBased.serializer(),
                    DateTimeUnit.MonthBased.serializer(),
                    DateTimeUnit.TimeBased.serializer(),
                ),
            )
            // The element names must match the field names that appear in encoded data. A mismatch
            // breaks decoding.
            17 -> buildClassSerialDescriptor("kotlinx.datetime.DayBased") {
                element("days", Int.serializer().descriptor)
            }
            18 -> buildClassSerialDescriptor("kotlinx.datetime.MonthBased") {
                element("months", Int.serializer().descriptor)
            }
            // Nanoseconds are declared Long because an hour (3,600,000,000,000 ns) is far above
            // the Int maximum of about 2.1 billion.
            19 -> buildClassSerialDescriptor("kotlinx.datetime.TimeBased") {
                element("nanoseconds", Long.serializer().descriptor)
            }
            20 -> {
                // Only touched so that its holder gets initialized.
                ObteTecComposables.colors
                unit
            }
            21 -> CategoryFilterDto.serializer()
            22 -> FilterValue.polymorphicSerializer()
            23 -> FilterValue.IntListValue.listSerializer()
            24 -> FilterValue.StringListValue.listSerializer()
            25 -> false
            // The value of colors is discarded, and the branch returns Unit. Case 27 performs the
            // same read but returns 1.0f.
            26 -> {
                colors
                unit
            }
            27 -> {
                colors
                1.0f
            }
            28 -> UserInfo.b()
            else -> UserInfo.a()
        }
    }
}

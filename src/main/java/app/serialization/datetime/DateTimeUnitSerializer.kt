/*
 * Serializes kotlinx-datetime DateTimeUnit values by forwarding the descriptor and both
 * polymorphic lookups to a SealedClassSerializer delegate. The delegate is built lazily by
 * SharedTransitionSupplier(16) the first time any of these members is used.
 */
package app.serialization.datetime

import app.animation.transition.SharedTransitionSupplier
import kotlin.reflect.KClass
import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.SealedClassSerializer

/**
 * Performs serialization of kotlinx-datetime [DateTimeUnit] instances.
 */
@OptIn(InternalSerializationApi::class)
object DateTimeUnitSerializer : AbstractPolymorphicSerializer<DateTimeUnit>() {
    override val baseClass: KClass<DateTimeUnit>
        get() = DateTimeUnit::class
    /**
     * Reading the descriptor builds the delegate if it does not exist yet.
     */
    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    /**
     * When decoding, the subclass serializer is chosen from the class name that was read.
     */
    override fun findPolymorphicSerializerOrNull(decoder: CompositeDecoder, klassName: String?) =
        delegate.findPolymorphicSerializerOrNull(decoder, klassName)

    override fun findPolymorphicSerializerOrNull(encoder: Encoder, value: DateTimeUnit) =
        delegate.findPolymorphicSerializerOrNull(encoder, value)

    /**
     * PUBLICATION mode allows the initializer to run more than once under concurrent first access,
     * but only one result is kept.
     */
    private val delegate: SealedClassSerializer<DateTimeUnit> by lazy(LazyThreadSafetyMode.PUBLICATION,
        SharedTransitionSupplier(16)
    )
}

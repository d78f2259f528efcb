/*
 * Serializes kotlinx-datetime DateTimeUnit.DateBased values by forwarding the descriptor and both
 * polymorphic lookups to a SealedClassSerializer delegate. The delegate is built lazily by
 * SharedTransitionSupplier(15) the first time the descriptor or a lookup is used.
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
 * Performs serialization of kotlinx-datetime [DateTimeUnit.DateBased] instances.
 */
@OptIn(InternalSerializationApi::class)
object DateBasedUnitSerializer : AbstractPolymorphicSerializer<DateTimeUnit.DateBased>() {
    override val baseClass: KClass<DateTimeUnit.DateBased>
        get() = DateTimeUnit.DateBased::class
    /**
     * Reading the descriptor builds the delegate if it does not exist yet.
     */
    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    /**
     * When decoding, the delegate finds the subclass serializer from the class name that was read.
     */
    override fun findPolymorphicSerializerOrNull(
        decoder: CompositeDecoder, klassName: String?
    ) =
        delegate.findPolymorphicSerializerOrNull(decoder, klassName)

    /**
     * When encoding, the delegate finds the serializer from the runtime class of the value.
     */
    override fun findPolymorphicSerializerOrNull(
        encoder: Encoder, value: DateTimeUnit.DateBased
    ) =
        delegate.findPolymorphicSerializerOrNull(encoder, value)

    /**
     * In PUBLICATION mode, concurrent first accesses may each run the initializer, but only the
     * first result is kept and used.
     */
    private val delegate: SealedClassSerializer<DateTimeUnit.DateBased> by lazy(LazyThreadSafetyMode.PUBLICATION,
        SharedTransitionSupplier(15)
    )
}

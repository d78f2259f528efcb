package serializers

import com.zalrotor.app.notification.data.NotificationCategory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Wire form of a notification category: the lower-case name ("orders", "messages", "community",
 * "promotions", "updates"), the same keys the notification settings use. Case is ignored when
 * reading; a category this app does not know is read as UPDATES.
 */
object CategorySerializer : KSerializer<NotificationCategory> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("serializers.CategorySerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: NotificationCategory) {
        encoder.encodeString(value.name.lowercase())
    }

    override fun deserialize(decoder: Decoder): NotificationCategory {
        val raw = decoder.decodeString()
        return NotificationCategory.entries.firstOrNull { it.name.equals(raw, ignoreCase = true) }
            ?: NotificationCategory.UPDATES
    }
}

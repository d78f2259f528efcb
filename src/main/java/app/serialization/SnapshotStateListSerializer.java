/*
 * Serializes a Compose SnapshotStateList as an ordinary list. A list serializer is built once from
 * the element serializer. serialize hands the state list to it directly, and deserialize decodes a
 * plain list with it and copies the elements into a new SnapshotStateList.
 */
package app.serialization;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import cf.j_2;

import ef.c_2;
import ef.d_2;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import sd.f_2;

import java.util.List;

public final class SnapshotStateListSerializer implements KSerializer {
    public final j_2 descriptor;
    public final KSerializer elementSerializer;
    public final d_2 listSerializer;

    public SnapshotStateListSerializer(KSerializer kSerializer) {
        // getClass forces a NullPointerException on a null element serializer before any field is
        // set.
        kSerializer.getClass();
        this.elementSerializer = kSerializer;
        d_2 listSerializer = new d_2(kSerializer, 0);
        this.listSerializer = listSerializer;
        // Built once here and returned unchanged by getDescriptor on every call.
        this.descriptor = f_2.f("androidx.compose.runtime.SnapshotStateList", (c_2) listSerializer.c);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        List list = (List) decoder.o(this.listSerializer);
        SnapshotStateList snapshotStateList = new SnapshotStateList();
        // The decoded list is copied through toList before it is added, and an empty encoded list
        // yields an empty state list.
        snapshotStateList.addAll(CollectionsKt.toList(list));
        return snapshotStateList;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        SnapshotStateList snapshotStateList = (SnapshotStateList) obj;
        // A null value fails here with a NullPointerException rather than inside the encoder.
        snapshotStateList.getClass();
        encoder.l(this.listSerializer, snapshotStateList);
    }
}

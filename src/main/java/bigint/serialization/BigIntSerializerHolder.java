/*
 * Hands out the shared BigIntSerializer.INSTANCE as a raw KSerializer.
 */
package bigint.serialization;

import kotlinx.serialization.KSerializer;

public final class BigIntSerializerHolder {
    public final KSerializer serializer() {
        return BigIntSerializer.INSTANCE;
    }
}

/*
 * Serializes BigInt values as strings. serialize writes value.toString(), and deserialize parses
 * the decoded string with java.math.BigInteger and wraps the result in a new BigInt. A round trip
 * holds only while BigInt's text form is one that BigInteger(String) accepts in base 10.
 */
package bigint.serialization;

import kinds.PrimitiveKinds;

import dev.whyoleg.cryptography.bigint.BigInt;

import descriptors.PrimitiveDescriptor;

import java.math.BigInteger;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import cursors.CursorUtil;

public final class BigIntSerializer implements KSerializer<BigInt> {

    public static final PrimitiveDescriptor descriptor = CursorUtil.createPrimitiveDescriptor("BigInt", PrimitiveKinds.STRING);

    public static final BigIntSerializer INSTANCE = new BigIntSerializer();

    @Override
    public BigInt deserialize(Decoder decoder) {
        // BigInteger(String) throws NumberFormatException for empty or non-numeric text.
        return new BigInt(new BigInteger(decoder.decodeString()));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, BigInt value) {
        encoder.encodeString(value.toString());
    }
}

/*
 * Reads and writes the pieces of ASN.1 encoding: tag bytes and their readable names, lengths,
 * base-128 integers and object identifiers. Readers take bytes from a ComposableLambdaHolder and
 * writers append to a FetchOrderHistoryContinuation buffer. readOid and writeOid build on
 * readBase128 and writeBase128, and appendContents builds on writeLength. Context-specific tags
 * come from a CommunityColors annotation on a descriptor element: findContextTag checks it,
 * encodeTag turns it into a byte, and tagName decodes that byte's class and constructed bits.
 */
package asn1;

import annotations.CommunityColors;

import app.database.dao.ThemeColors;

import bytes.FetchOrderHistoryContinuation;

import checks.CategoryHeaderContent;

import errors.CoroutineErrors;

import ha.q;

import ia.s_2;

import input.ComposableLambdaHolder;

import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import format.k;

public abstract class Asn1Util {

    /**
     * Shared empty byte array.
     */
    public static final byte[] emptyBytes = new byte[0];

    /**
     * @return human-readable name of ASN.1 tag
     */
    public static final String tagName(byte tag) {
        if (tag == 2) {
            return "INTEGER";
        }
        if (tag == 3) {
            return "BIT_STRING";
        }
        if (tag == 4) {
            return "OCTET_STRING";
        }
        if (tag == 5) {
            return "NULL";
        }
        if (tag == 6) {
            return "OID";
        }
        // 48 is tag number 16 combined with the constructed bit 32.
        if (tag == 48) {
            return "SEQUENCE";
        }
        // For context-specific bytes, bit 32 selects EXPLICIT and subtracting 160 or 128 leaves
        // the class index, so 0xA3 (-93) minus 160 is -253, which casts back to 3.
        if ((tag & 0x80) == 128) {
            if ((tag & 32) == 32) {
                return "CONTEXT_SPECIFIC:EXPLICIT[" + q.a((byte) (tag - 160)) + "]";
            }
            return "CONTEXT_SPECIFIC:IMPLICIT[" + q.a((byte) (tag - 128)) + "]";
        }
        k.c(16);
        // Unmatched bytes print as unsigned hex, so -1 shows as UNKNOWN[0xff].
        String num = Integer.toString(tag & 255, 16);
        num.getClass();
        return "UNKNOWN[0x" + num + "]";
    }

    /**
     * Reads an encoded length; lengths encoded in more than 4 bytes are rejected.
     */
    public static final int readLength(ComposableLambdaHolder composableLambdaHolder) {
        byte b = composableLambdaHolder.readByte();
        // A byte with the high bit clear is the short form and is itself the length, 0..127.
        if (b >= 0) {
            return b;
        }
        // Otherwise its low seven bits count the big-endian length bytes that follow, so 0x82 0x01
        // 0x00 yields 256.
        int byteCount = b & Byte.MAX_VALUE;
        boolean supported = byteCount <= 4;
        if (!supported) {
            androidx.media3.exoplayer.hls.playlist.a_2.f(("Supported number of bytes for tag length are in range 1..4, but was: " + byteCount + ' '));
            return 0;
        }
        int length = 0;
        for (int i = 0; i < byteCount; i++) {
            length = (length << 8) + (composableLambdaHolder.readByte() & 255);
        }
        // A zero or wrapped-negative result, including the lone byte 0x80 with no length bytes,
        // goes to the overflow report instead of being returned.
        boolean positive = length > 0;
        if (!positive) {
            androidx.media3.exoplayer.hls.playlist.a_2.f(ThemeColors.withPrefix(length, "length overflow: "));
            return 0;
        }
        return length;
    }

    public static final String readOid(ComposableLambdaHolder composableLambdaHolder) {
        StringBuilder sb = new StringBuilder();
        int first = readBase128(composableLambdaHolder);
        // The first value packs two arcs as first*40 + second, so 42 reads as 1.2 and anything
        // from 80 up falls under arc 2.
        if (first < 40) {
            sb.append("0.");
            sb.append(first);
        } else if (first < 80) {
            sb.append("1.");
            sb.append(first - 40);
        } else {
            sb.append("2.");
            sb.append(first - 80);
        }
        // Arcs are read until position reaches limit, so the holder must span exactly the OID
        // contents.
        while (composableLambdaHolder.limit - composableLambdaHolder.position != 0) {
            sb.append('.');
            sb.append(readBase128(composableLambdaHolder));
        }
        return sb.toString();
    }

    public static final void expectTag(ComposableLambdaHolder composableLambdaHolder, byte actual) {
        // The tag byte is consumed even on a mismatch, which is passed to failConcat with both tag
        // names.
        byte b = composableLambdaHolder.readByte();
        if (b == actual) {
            return;
        }
        CoroutineErrors.failConcat(39,
                "Requested tag '",
                tagName(actual),
                "', received: '",
                tagName(b));
    }

    public static final void appendContents(FetchOrderHistoryContinuation buffer, FetchOrderHistoryContinuation sourceBuffer) {
        // An empty source writes only the length byte 0 and copies nothing.
        writeLength(buffer, sourceBuffer.size);
        int size = sourceBuffer.size;
        if (size == 0) {
            return;
        }
        // The target array is fetched only after capacity is ensured, and size advances only after
        // the copy.
        buffer.ensureCapacity(size);
        byte[] source = (byte[]) sourceBuffer.bytes;
        int end = sourceBuffer.size;
        byte[] target = (byte[]) buffer.bytes;
        s_2.Z(source, buffer.size, 0, target, end);
        buffer.size += sourceBuffer.size;
    }

    /**
     * @param list list of OID components, must contain at least 2
     * @throws NumberFormatException when list contains non-numeric components
     */
    public static final void writeOid(FetchOrderHistoryContinuation buffer, List list) {
        if (list.size() >= 2) {
            // Arcs are decimal strings; ["1", "2", "840"] writes 42, then 840 as 0x86 0x48.
            int first = Integer.parseInt((String) list.get(0));
            int firstScaled = first * 40;
            writeBase128(buffer, Integer.parseInt((String) list.get(1)) + firstScaled);
            int remaining = list.size() - 2;
            for (int i = 0; i < remaining; i++) {
                writeBase128(buffer, Integer.parseInt((String) list.get(i + 2)));
            }
            return;
        }
        CategoryHeaderContent.failWithValue(list.size(), "at least 2 components expected but was ");
    }

    public static final CommunityColors findContextTag(SerialDescriptor serialDescriptor, int index) {
        serialDescriptor.getClass();
        // Only the first CommunityColors annotation on the element counts; with none the method
        // returns null.
        Iterator it = serialDescriptor.getElementAnnotations(index).iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Object next = it.next();
            if (((Annotation) next) instanceof CommunityColors) {
                found = next;
                break;
            }
        }
        CommunityColors tag = found instanceof CommunityColors ? (CommunityColors) found : null;
        if (tag == null) {
            return null;
        }
        // The index must fit the low five bits of a one-byte tag, so 31 and above are rejected.
        if (tag.classIndex() < 31) {
            return tag;
        }
        CategoryHeaderContent.failWithValue(tag.classIndex(), "Context specific tag class must be less than 31, but was ");
        return null;
    }

    public static final byte encodeTag(CommunityColors communityColors) {
        communityColors.getClass();
        // 0x80 sets the context-specific class; ordinal 0 keeps the byte (IMPLICIT), ordinal 1
        // adds bit 32 (EXPLICIT), so index 3 gives 0xA3, and any other ordinal returns 0.
        byte classIndex = (byte) (communityColors.classIndex() | 0x80);
        int ordinal = communityColors.type().ordinal();
        if (ordinal == 0) {
            return classIndex;
        }
        if (ordinal != 1) {
            androidx.media3.exoplayer.hls.playlist.a_2.d();
            return 0;
        }
        return (byte) (classIndex | 32);
    }

    public static final int readBase128(ComposableLambdaHolder composableLambdaHolder) {
        int value = 0;
        while (true) {
            byte b = composableLambdaHolder.readByte();
            // Each byte adds seven low bits big-endian, so 0x86 0x48 gives 6*128 + 72 = 840.
            value = (value << 7) + (b & Byte.MAX_VALUE);
            // the high bit marks that another byte follows
            if ((b & 0x80) != 128) {
                // A value pushed past the int range turns negative and is reported instead of
                // returned.
                if (value < 0) {
                    androidx.media3.exoplayer.hls.playlist.a_2.f(ThemeColors.withPrefix(value, "element overflow: "));
                    return 0;
                }
                return value;
            }
        }
    }

    public static final void writeLength(FetchOrderHistoryContinuation buffer, int value) {
        if (value < 128) {
            buffer.write((byte) value);
            return;
        }
        // The long form drops leading zero bytes: 300 has 23 leading zero bits, so 0x82 precedes
        // 0x01 0x2C.
        int leadingZeroBytes = Integer.numberOfLeadingZeros(value) / 8;
        int byteCount = 4 - leadingZeroBytes;
        buffer.write((byte) (byteCount | 0x80));
        for (int i = 0; i < byteCount; i++) {
            buffer.write((byte) (value >>> ((3 - leadingZeroBytes) - i) * 8));
        }
    }

    public static final void writeBase128(FetchOrderHistoryContinuation buffer, int value) {
        if (value < 128) {
            buffer.write((byte) value);
            return;
        }
        // groups counts the seven-bit groups written with the continuation bit before the last
        // one; 840 has ten bits, so one group 0x86, then 0x48; 128 gives 0x81 0x00.
        int groups = (32 - Integer.numberOfLeadingZeros(value)) / 7;
        for (int i = 0; i < groups; i++) {
            int chunk = value >>> ((groups - i) * 7);
            if (chunk != 0) {
                buffer.write((byte) ((chunk & 127) | 0x80));
            }
        }
        buffer.write((byte) (value & 127));
    }
}

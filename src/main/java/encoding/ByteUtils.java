/*
 * Static helpers that turn strings into UTF-8 bytes, format byte arrays as hex, and write
 * big-endian integers and fixed-point numbers into a ByteBuffer.
 */
package encoding;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public abstract class ByteUtils {

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * Returns null for null input, and raises a missing UTF-8 charset as an Error.
     */
    public static byte[] toUtf8Bytes(final String str) {
        if (str != null) {
            try {
                return str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new Error(e);
            }
        }
        return null;
    }

    /**
     * Produces uppercase hex with a dash before every wordSize-th byte. For example, wordSize 2
     * and bytes 1A 2B 3C give a length of 3*2+1 and the string "1A2B-3C". A wordSize of 0 or less
     * gives no dashes.
     */
    public static String toHex(final int wordSize, final byte[] bytes) {
        final int len = bytes.length;
        final int delimWidth = wordSize > 0 ? 1 : 0;
        final int delimCount = wordSize > 0 && len > 0 ? (len - 1) / wordSize : 0;
        final char[] output = new char[len * 2 + (delimWidth * delimCount)];
        for (int i = 0, pos = 0; i < len; i++) {
            if (wordSize > 0 && i % wordSize == 0 && pos > 0) {
                output[pos++] = '-';
            }
            final byte b = bytes[i];
            output[pos++] = HEX_DIGITS[(b & 0xf0) >>> 4];
            output[pos++] = HEX_DIGITS[b & 0xf];
        }
        return new String(output);
    }

    /**
     * Null counts as zero bytes.
     */
    public static int utf8Length(final String str) {
        if (str != null) {
            try {
                return str.getBytes("UTF-8").length;
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException();
            }
        }
        return 0;
    }

    /**
     * Scales by 2^30 and truncates toward zero, then writes four bytes high byte first. For
     * example, 0.5 becomes 0x20000000, and values of 2.0 or more saturate at Integer.MAX_VALUE.
     */
    public static void putFixed30(final ByteBuffer dst, final double d) {
        final int val = (int)(d * (1 << 30));
        dst.put((byte)((val & 0xff_00_00_00) >> 24));
        dst.put((byte)((val & 0x00_ff_00_00) >> 16));
        dst.put((byte)((val & 0x00_00_ff_00) >> 8));
        dst.put((byte)(val & 0x00_00_00_ff));
    }

    /**
     * Same layout with 16 fractional bits, so 1.5 is written as 00 01 80 00.
     */
    public static void putFixed16(final ByteBuffer dst, final double d) {
        final int val = (int)(d * (1 << 16));
        dst.put((byte)((val & 0xff_00_00_00) >> 24));
        dst.put((byte)((val & 0x00_ff_00_00) >> 16));
        dst.put((byte)((val & 0x00_00_ff_00) >> 8));
        dst.put((byte)(val & 0x00_00_00_ff));
    }

    /**
     * Writes a two-byte 8.8 value; for example, 1.25 becomes 0x0140.
     */
    public static void putFixed8(final ByteBuffer dst, final double d) {
        final short val = (short)(d * (1 << 8));
        dst.put((byte)((val & 0xff_00) >> 8));
        dst.put((byte)(val & 0x00_ff));
    }

    public static void putShort(final ByteBuffer dst, final int s) {
        putByte(dst, (s & 0xff_ff) >> 8);
        dst.put((byte)(s & 0xff));
    }

    /**
     * Writes three bytes high byte first: 0x123456 gives 12 34 56, and anything above 24 bits is
     * dropped.
     */
    public static void putMedium(final ByteBuffer dst, final int m) {
        putShort(dst, (m & 0xff_ff_ff) >> 8);
        dst.put((byte)(m & 0xff));
    }

    public static void putByte(final ByteBuffer dst, final int b) {
        dst.put((byte)(b & 0xff));
    }
}

package mp4.box;

import ib.d1_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

/**
 * A generic representation of a box.
 * The body is written by subclasses and followed by the optional user data.
 */
public abstract class BasicBox implements n4.b_2 {

    static {
        hf.a_2.w(BasicBox.class);
    }

    public final String type;


    /**
     * User data.
     */
    public final ByteBuffer userData = null;


    public BasicBox(String type) {
        this.type = type;
    }


    /**
     * Does nothing; the parent of this box is not tracked.
     *
     * @param parent the parent
     */

    public final void setParent(n4.d_2 parent) {

    }

    /**
     * Builds the whole box in one buffer of getSize() bytes and writes it in a single call.
     */
    public final void getBox(WritableByteChannel writableByteChannel) throws IOException {
        long ts = getSize();
        int bbSize;
        // Sizes outside int range go to d1_2.t, and the buffer size falls back to zero.
        if(ts <= Integer.MAX_VALUE && ts >= Integer.MIN_VALUE){
            bbSize = (int) ts;
        } else {
            d1_2.t("A cast to int has gone wrong. Please contact the mp4parser discussion group (" + ts + ")");
            bbSize = 0;
        }
        ByteBuffer bb = ByteBuffer.allocate(bbSize);
        // The header is 8 bytes, or 24 for "uuid". The 32-bit size form is used while body plus
        // header stays under 2^32.
        int offset = "uuid".equals(this.type) ? 24 :8;
        boolean b = getBodySize() + (userData != null ? userData.limit() : 0) +offset < 4294967296L;
        if (b) {
            bb.putInt((int) getSize());
            bb.put(m4.c_2.s(type));
        } else {
            // A size field of 1 means the real size follows the type as a 64-bit value.
            bb.putInt((int) 1);
            bb.put(m4.c_2.s(type));
            bb.putLong(getSize());
        }
        // The 16-byte extended type that getSize counts for "uuid"; no user type is held, so it is zeros.
        if ("uuid".equals(type)) {
            bb.put(new byte[16]);
        }
        // Subclasses must write no more than getBodySize() bytes, or the buffer overflows.
        writeBody(bb);
        if (userData != null) {
            userData.rewind();
            while (userData.remaining() > 0) {
                bb.put(userData);
            }
        }
        writableByteChannel.write((ByteBuffer) bb.rewind());
    }

    /**
     * Returns the size of box.
     *
     * @return box size
     */
    public final long getSize() {
        long s = getBodySize();
        int r = 8;
        // For example, an empty body gives 8 bytes, and a "uuid" box gives 24.
        r += s >= (4294967296L -8) ? 8 : 0;
        r += "uuid".equals(type) ? 16 : 0;
        return s + r + (userData != null ? userData.limit() : 0);

    }


    /**
     * Gets the content size.
     *
     * @return the content size
     */
    public abstract long getBodySize();

    /**
     * Asks the box to write its content.
     *
     * @param byteBuffer the byte buffer which receives the content information
     */
    public abstract void writeBody(ByteBuffer byteBuffer);

}

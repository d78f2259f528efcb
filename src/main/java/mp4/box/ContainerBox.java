/*
 * Writes a box as a header followed by its children, in the order they were added. getHeader calls
 * the overridable getSize, so a subclass's own size is what the header records.
 */
package mp4.box;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

/**
 * Represents a container  that encapsulates other boxes.
 */
public abstract class ContainerBox extends BoxIterator implements n4.b_2 {

    public final String type;


    public ContainerBox(String type) {
        this.type = type;
    }

    /**
     * A no-op: the parent is not kept.
     */
    public final void setParent(n4.d_2 parent) {
    }

    public void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(this.getHeader());
        writeChildren(writableByteChannel);
    }

    /**
     * For example, one 8-byte child plus an 8-byte header gives 16 in total.
     */
    public long getSize() {
        long size = getChildrenSize();
        // The 16-byte header is chosen once 8 plus the children size reaches 2^32. Children of
        // 0xFFFFFFF8 bytes give exactly 2^32, so the total is 0x100000008.
        return size + (8 + size >= 0x100000000L ? 16 : 8);

    }


    public final ByteBuffer getHeader() {
        ByteBuffer bb;
        // Large form: the first int is 1 (t[3] = 1 in big-endian order), then the type, then the
        // 64-bit size from position 8.
        if (this.getSize() >= 0x100000000L) {
            byte[] t = new byte[16];
            t[3] = 1;
            // Uses the first four bytes of type in the default charset. A type shorter than four
            // bytes throws ArrayIndexOutOfBoundsException.
            t[4] = type.getBytes()[0];
            t[5] = type.getBytes()[1];
            t[6] = type.getBytes()[2];
            t[7] = type.getBytes()[3];
            bb = ByteBuffer.wrap(t);
            bb.position(8);
            long length = getSize();
            bb.putLong(length);
        } else {
            byte[] t = new byte[8];
            t[4] = type.getBytes()[0];
            t[5] = type.getBytes()[1];
            t[6] = type.getBytes()[2];
            t[7] = type.getBytes()[3];
            bb = ByteBuffer.wrap(t);
            long length = getSize();
            bb.putInt((int) length);
        }
        // The rewind lets the channel write the buffer from its start.
        bb.rewind();
        return bb;
    }
}

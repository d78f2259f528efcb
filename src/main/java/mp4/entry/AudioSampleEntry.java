/*
 * Writes an audio sample entry: the inherited header, a fixed 28-byte body and then the children.
 * channelCount, sampleSize and sampleRate are set by the caller before writing. getSize counts the
 * 28 body bytes as 8 + 20, and getHeader reads this override.
 */
package mp4.entry;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

/**
 * Represents an audio box
 */
public final class AudioSampleEntry extends SampleEntry {


    public int channelCount;
    public int sampleSize;
    public long sampleRate;


    public AudioSampleEntry(String type) {
        super(type);
    }

    @Override
    public final void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(this.getHeader());
        ByteBuffer content = ByteBuffer.allocate(28);
        // The first 6 bytes of the body stay zero.
        content.position(6);
        m4.b_2.g(content, version);
        m4.b_2.g(content,0);
        m4.b_2.g(content,0);
        content.putInt((int) 0);
        m4.b_2.g(content, channelCount);
        m4.b_2.g(content, sampleSize);
        m4.b_2.g(content,0);
        m4.b_2.g(content, 0);
        if (type.equals("mlpa")) { //sampleRate is always uint32
            content.putInt((int) sampleRate);
        } else {//sampleRate is now uint16.uint16 -> 00000000 00000000. 00000000 00000000
            // Outside "mlpa" the rate is written as 16.16 fixed point: 44100 becomes 44100 << 16 =
            // 2890137600, whose four bytes are kept by the int cast.
            content.putInt((int) (sampleRate << 16));
        }
        writableByteChannel.write((ByteBuffer) content.rewind());
        writeChildren(writableByteChannel);
    }

    public final long getSize() {
        long size = 8 + 20 + getChildrenSize();
        // The header is 16 bytes once 8 + size reaches 2^32, matching the check in getHeader.
        long t = size + (8 + size >= 0x100000000L ? 16 : 8);
        return t;
    }


    @Override
    public String toString() {
        return "AudioSampleEntry{" +
                "bytesPerSample=" + 0 +
                ", bytesPerFrame=" + 0 +
                ", bytesPerPacket=" + 0 +
                ", samplesPerPacket=" + 0 +
                ", packetSize=" + 0 +
                ", compressionId=" + 0 +
                ", soundVersion=" + 0 +
                ", sampleRate=" + sampleRate +
                ", sampleSize=" + sampleSize +
                ", channelCount=" + channelCount +
                ", boxes=" + this.boxes +
                '}';
    }
}

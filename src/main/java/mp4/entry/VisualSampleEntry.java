/*
 * Writes a visual sample entry: the header, a fixed 78-byte body and then the children. The
 * resolutions default to 72, depth to 24 and frameCount to 1. getSize counts the body as 8 + 70.
 */
package mp4.entry;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

/**
 * Represents visual box
 */
public final class VisualSampleEntry extends SampleEntry {

  public int width;
  public int height;
  public double horizontalResolution = 72;
  public double verticalResolution = 72;
  public int frameCount = 1;
  public String compressorName = "";
  public final long[] reserved = new long[3];
  public int depth = 24;

  public VisualSampleEntry(String type) {
    super(type);
  }

  @Override
  public final void getBox(WritableByteChannel writableByteChannel) throws IOException {
    writableByteChannel.write(this.getHeader());
    ByteBuffer content = ByteBuffer.allocate(78);
    content.position(6);
    m4.b_2.g(content, version);
    m4.b_2.g(content, 0);
    m4.b_2.g(content, 0);
    content.putInt((int) reserved[0]);
    content.putInt((int) reserved[1]);
    content.putInt((int) reserved[2]);
    m4.b_2.g(content, width);
    m4.b_2.g(content, height);
    m4.b_2.e(content, horizontalResolution);
    m4.b_2.e(content, verticalResolution);
    content.putInt((int)0);
    m4.b_2.g(content, frameCount);
    // Compressor name: length byte, UTF-8 bytes, zero padding up to 32 bytes
    content.put((byte)(m4.b_2.c(compressorName) & 0xFF));
    content.put(m4.b_2.a(compressorName));
    int l = m4.b_2.c(compressorName);
    while (l++ < 31) {
      content.put((byte) 0);
    }
    m4.b_2.g(content, depth);
    m4.b_2.g(content, 65535);
    writableByteChannel.write((ByteBuffer) content.rewind());
    writeChildren(writableByteChannel);
  }

  public final long getSize() {
    long size = 8 + 70 + getChildrenSize();
    // The conditional operator binds looser than +, so the whole 16-or-8 choice is added to size.
    size += 8 + size >= 0x100000000L ? 16 : 8;
    return size;
  }
}

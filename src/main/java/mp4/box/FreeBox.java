/*
 * A box with no body, so BasicBox gives it a size of 8 bytes, or 24 for "uuid".
 */
package mp4.box;

import java.nio.ByteBuffer;

/**
 * A box with an empty body.
 */
public final class FreeBox extends BasicBox {


    public FreeBox(String type) {
        super(type);
    }

    @Override
    public final void writeBody(ByteBuffer byteBuffer) {

    }

    @Override
    public final long getBodySize() {
        return 0;
    }
}

/*
 * Base of the sample entries, with a version field that each body writes.
 */
package mp4.entry;

import mp4.box.ContainerBox;

public abstract class SampleEntry extends ContainerBox {

    /**
     * Defaults to 1; AudioSampleEntry and VisualSampleEntry write it near the start of their
     * bodies.
     */
    public int version = 1;

    public SampleEntry(String type) {
        super(type);
    }
}

package mp4.box;

import java.io.Closeable;
import java.io.IOException;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import nf.CategoryHeaderContent;

/**
 * Holds child boxes, writes them out in order and iterates over a pending child box.
 */
public abstract class BoxIterator implements n4.d_2, //Container
    Iterator, Closeable {
  /**
   * Marks that no further child box is pending.
   */
  public static final FreeBox EOF_BOX = new FreeBox("eof ");

  static {
    hf.a_2.w(BoxIterator.class);
  }

  /**
   * Child boxes in the order they were added.
   */
  public ArrayList<n4.b_2> boxes = new ArrayList<n4.b_2>();

    /**
     * Next child box to be returned by {@link #next()}.
     */
    public n4.b_2 current = null;


  /**
   * The list is copied on add, so loops already walking the old list are not disturbed. Null boxes
   * are ignored, and the parent is set before the box is added.
   */
  public final void addBox(n4.b_2 box) {
    if (box != null) {
      List<n4.b_2> nuBoxes = new ArrayList<n4.b_2>(boxes);
      box.setParent(this);
      nuBoxes.add(box);
      boxes = (ArrayList<n4.b_2>) nuBoxes;
    }
  }

  public final void close()  {
    // No data source is ever attached, so closing fails
    throw new NullPointerException();
  }

  /**
   * Returns true if there is another box.
   *
   * @return true if there is another box
   */
  @SuppressWarnings("ConstantConditions")
  public final boolean hasNext() {
    // True only while a box is pending. With none pending it marks EOF and returns false, and
    // stays false until current is set again.
    if (current == EOF_BOX) {
      return false;
    } else if (current != null) {
      return true;
    } else {
      try {
          if (current == null || current == EOF_BOX) {
          current = EOF_BOX;
          throw new NoSuchElementException();
        } else {
          current = current;
          return true;
        }

      } catch (NoSuchElementException e) {
        current = EOF_BOX;
        return false;
      }
    }
  }

  /**
   * Sum of each child's getSize(); zero with no children.
   */
  public final long getChildrenSize() {//Container
    long contentSize = 0;
    for (int i = 0; i < boxes.size(); i++) {
      contentSize += boxes.get(i).getSize();
    }
    return contentSize;
  }


  /**
   * Children go out in insertion order; callers write this box's header first.
   */
  public final void writeChildren(WritableByteChannel writableByteChannel) throws IOException {
    for (n4.b_2 box : boxes) {
      box.getBox(writableByteChannel);
    }
  }


    /**
     * Returns the pending child box and clears it. Without a pending box the iterator is marked
     * as exhausted.
     *
     * @return the pending child box
     */

    public final Object next() {//Parser
        n4.b_2 returnValue;
        // return null is reached only if throwNoSuchElement returns normally.
        if (this.current == null || this.current == EOF_BOX) {
            this.current = EOF_BOX;
            CategoryHeaderContent.throwNoSuchElement();
            return null;
        } else {
            returnValue = this.current;
            // Clearing means the next hasNext() call marks the iterator exhausted.
            this.current = null;
        }
        return returnValue;
    }

    /**
     * Remove is not supported.
     *
     * @throws UnsupportedOperationException always
     */
    public final void remove() {
        throw new UnsupportedOperationException();
    }


  public String toString() {

    StringBuilder buffer = new StringBuilder();
    buffer.append(this.getClass().getSimpleName()).append("[");
    for (int i = 0; i < boxes.size(); i++) {
      if (i > 0) {
        buffer.append(";");
      }
      buffer.append(boxes.get(i).toString());
    }
    buffer.append("]");
    return buffer.toString();
  }
}

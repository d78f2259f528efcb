package app.coroutines;

/**
 * Holds two h9.d_2 values exactly as passed. Neither is checked for null.
 */
public final class ItemPair {
   public final h9.d_2 first;
   public final h9.d_2 second;

   public ItemPair(h9.d_2 first, h9.d_2 second) {
      super();
      this.first = first;
      this.second = second;
   }
}

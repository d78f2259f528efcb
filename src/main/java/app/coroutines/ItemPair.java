package app.coroutines;

/**
 * Holds two dagger.internal.Provider values exactly as passed. Neither is checked for null.
 */
public final class ItemPair {
   public final dagger.internal.Provider first;
   public final dagger.internal.Provider second;

   public ItemPair(dagger.internal.Provider first, dagger.internal.Provider second) {
      super();
      this.first = first;
      this.second = second;
   }
}

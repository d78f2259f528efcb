package app.ui.lambdas;

// Rank state when the player's rank could not be loaded.
public final class RankLoadError implements RankState {
    /**
     * Every instance equals every other, so hashCode returns one constant.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof RankLoadError;
    }

    @Override
    public int hashCode() {
        return -959737727;
    }

    @Override
    public String toString() {
        return "Error(message=Failed to load your rank)";
    }
}

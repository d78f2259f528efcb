/*
 * Immutable paging cursor for loading reviews: the current offset, the page size, whether a load
 * is running and whether more pages remain. The no-argument constructor starts at offset 0 with
 * pages of 20, not loading and able to load more. Callers derive each next state through
 * copy$default rather than changing fields.
 */
package productdetail;

public final class ReviewPaginationState {
    public final boolean isLoadingMore;
    public final int currentOffset;
    public final boolean canLoadMore;
    public final int pageSize;

    /**
     * Constructor order is offset, page size, loading, canLoadMore, which differs from the field
     * and toString order.
     */
    public ReviewPaginationState(int currentOffset, int pageSize, boolean isLoadingMore, boolean canLoadMore) {
        this.isLoadingMore = isLoadingMore;
        this.currentOffset = currentOffset;
        this.canLoadMore = canLoadMore;
        this.pageSize = pageSize;
    }

    public ReviewPaginationState() {
        this(0, 20, false, true);
    }

    // isLoadingMore 总是取传入值，pageSize 总是沿用原值
    public static ReviewPaginationState copy$default(ReviewPaginationState reviewPaginationState, boolean isLoadingMore, int currentOffset, boolean canLoadMore, int mask) {
        // Bit 2 keeps the old offset and bit 4 the old canLoadMore; bit 1 has no effect. For
        // example, mask 6 with isLoadingMore true yields the same cursor marked as loading.
        if ((mask & 2) != 0) {
            currentOffset = reviewPaginationState.currentOffset;
        }
        if ((mask & 4) != 0) {
            canLoadMore = reviewPaginationState.canLoadMore;
        }
        int pageSize = reviewPaginationState.pageSize;
        reviewPaginationState.getClass();
        return new ReviewPaginationState(currentOffset, pageSize, isLoadingMore, canLoadMore);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReviewPaginationState) {
                ReviewPaginationState reviewPaginationState = (ReviewPaginationState) obj;
                // All four fields must match, including pageSize.
                if (this.isLoadingMore == reviewPaginationState.isLoadingMore && this.currentOffset == reviewPaginationState.currentOffset && this.canLoadMore == reviewPaginationState.canLoadMore && this.pageSize == reviewPaginationState.pageSize) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses all four fields; keep it in step with equals if a field is added.
        return Integer.hashCode(this.pageSize) + androidx.media3.effect.d0.c(androidx.compose.animation.core.b_2.b(this.currentOffset, Boolean.hashCode(this.isLoadingMore) * 31, 31), 31, this.canLoadMore);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ReviewPaginationState(isLoadingMore=");
        sb.append(this.isLoadingMore);
        sb.append(", currentOffset=");
        sb.append(this.currentOffset);
        sb.append(", canLoadMore=");
        sb.append(this.canLoadMore);
        sb.append(", pageSize=");
        sb.append(this.pageSize);
        sb.append(")");
        return sb.toString();
    }
}

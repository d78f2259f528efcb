/*
 * Holds one page of items along with the page offsets it came from. Because IntArray equality is
 * by identity, equals, hashCode and toString are written by hand to use the array's contents.
 */
package app.coroutines5

data class TransformablePage<out T>(
    val originalPageOffsets: IntArray,
    /**
     * List of data items in this page.
     */
    val data: List<T>,
    val hintOriginalPageOffset: Int
) {
    init {
        // EMPTY passes this check by using the single offset 0.
        require(originalPageOffsets.isNotEmpty()) {
            "originalPageOffsets cannot be empty when constructing TransformablePage"
        }
    }

    companion object {
        val EMPTY = TransformablePage(originalPageOffsets = intArrayOf(0), data = emptyList<Nothing>(), 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as TransformablePage<*>
        return originalPageOffsets.contentEquals(other.originalPageOffsets) &&
                data == other.data &&
                hintOriginalPageOffset == other.hintOriginalPageOffset
    }

    /**
     * For EMPTY, [0] hashes to 31 and the empty list to 1, giving 962, then 29822 with hint 0,
     * then 924482.
     */
    override fun hashCode(): Int {
        var result = originalPageOffsets.contentHashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + hintOriginalPageOffset
        // trailing factor for hintOriginalIndices, which is always null
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return ("TransformablePage(originalPageOffsets=${originalPageOffsets.contentToString()}" +
                ", data=$data, hintOriginalPageOffset=$hintOriginalPageOffset" +
                ", hintOriginalIndices=null)")
    }
}

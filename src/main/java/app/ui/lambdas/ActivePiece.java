package app.ui.lambdas;

/**
 * Immutable falling piece: type, rotation and board position. equals and hashCode both use all
 * four fields, and type is compared by reference.
 */
public final class ActivePiece {

    public final TetrisPieceType type;
    public final int rotation;
    public final int x;
    public final int y;

    public ActivePiece(TetrisPieceType type, int rotation, int x, int y) {
        this.type = type;
        this.rotation = rotation;
        this.x = x;
        this.y = y;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActivePiece)) return false;
        ActivePiece otherPiece = (ActivePiece) other;
        return this.type == otherPiece.type
                && this.rotation == otherPiece.rotation
                && this.x == otherPiece.x
                && this.y == otherPiece.y;
    }

    public int hashCode() {
        // type.hashCode() throws NullPointerException when type is null.
        int result = this.type.hashCode();
        result = Integer.hashCode(this.rotation) + result * 31;
        result = Integer.hashCode(this.x) + result * 31;
        return Integer.hashCode(this.y) + result * 31;
    }

    public String toString() {
        return "ActivePiece(type=" + this.type + ", rotation=" + this.rotation +
                ", x=" + this.x + ", y=" + this.y + ")";
    }

    // Bits 2, 4 and 8 of mask keep the instance's rotation, x and y instead of the given ones.
    public static ActivePiece copy(ActivePiece instance, int rotation, int x, int y, int mask) {
        TetrisPieceType newType = instance.type;
        // Type always comes from instance. Example: mask = 6 keeps rotation and x from instance and
        // takes only the given y.
        int newRotation = (mask & 0x00000002) != 0 ? instance.rotation : rotation;
        int newX = (mask & 0x00000004) != 0 ? instance.x : x;
        int newY = (mask & 0x00000008) != 0 ? instance.y : y;

        instance.getClass();

        return new ActivePiece(newType, newRotation, newX, newY);
    }
}

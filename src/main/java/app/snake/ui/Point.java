/*
 * Immutable integer grid coordinate with value equality: points with the same x and y are equal
 * and hash alike, so they work as set or map keys.
 */
package app.snake.ui;

public final class Point {
    public final int x;
    public final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final String toString() {
        // Point(3, 4) prints as Point(x=3, y=4).
        return (new StringBuilder()).append("Point(x=").append(this.x).append(", y=").append(this.y).append(')').toString();
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.x);
        // Point(1, 2) hashes to 1 * 31 + 2 = 33; Point(0, 33) also gives 33, and equals then tells
        // them apart.
        return (result * 31) + Integer.hashCode(this.y);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails instanceof and returns false.
        if (!(other instanceof Point)) {
            return false;
        }
        Point it = (Point) other;
        if (this.x != it.x) {
            return false;
        }
        return this.y == it.y;
    }
}

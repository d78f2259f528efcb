/*
 * Holds an error message as a value whose equality, hash code and text form come only from that
 * message.
 */
package app.category.ui;


import app.font.e_2;

public final class ErrorState2 extends e_2 {
    public final String message;


    public ErrorState2(String message) {
        super(26);
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two distinct instances are equal when both are ErrorState2 with equal messages; a null
        // message makes this throw NullPointerException.
        if (this != obj) {
            return (obj instanceof ErrorState2) && message.equals(((ErrorState2) obj).message);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return ("Error(message=" + this.message + ")");
    }
}

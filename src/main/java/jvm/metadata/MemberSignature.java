/*
 * Value type wrapping a signature string. It equals another MemberSignature exactly when the
 * strings are equal and is hashed the same way, so it can serve as a map key.
 */
package jvm.metadata;

public final class MemberSignature {
    /**
     * Must not be null, because equals and hashCode dereference it.
     */
    public final String signature;

    public MemberSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MemberSignature) && this.signature.equals(((MemberSignature) obj).signature);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.signature.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("MemberSignature(signature=").append(this.signature).append(')').toString();
    }
}

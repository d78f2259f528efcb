/*
 * Array type signature wrapping its element type's signature; nesting adds dimensions.
 */
package jvm.metadata;

public final class ArrayTypeSignature extends JvmTypeSignature {

    public final JvmTypeSignature elementType;

    public ArrayTypeSignature(JvmTypeSignature jvmTypeSignature) {
        this.elementType = jvmTypeSignature;
    }
}

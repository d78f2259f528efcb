/*
 * Type signature of a class type, identified by its internal name.
 */
package jvm.metadata;

public final class ClassTypeSignature extends JvmTypeSignature {
    public final String internalName;

    public ClassTypeSignature(String internalName) {
        this.internalName = internalName;
    }
}

/*
 * Base of the JVM type signatures, whose toString renders any subclass through DescriptorRenderer.
 * Eight shared PrimitiveTypeSignature constants, one per JvmPrimitiveType listed, let callers
 * reuse a single instance per primitive.
 */
package jvm.metadata;

import jvmnames.JvmPrimitiveType;

public abstract class JvmTypeSignature {

    public static final PrimitiveTypeSignature booleanType = new PrimitiveTypeSignature(JvmPrimitiveType.BOOLEAN);

    public static final PrimitiveTypeSignature charType = new PrimitiveTypeSignature(JvmPrimitiveType.CHAR);

    public static final PrimitiveTypeSignature byteType = new PrimitiveTypeSignature(JvmPrimitiveType.BYTE);

    public static final PrimitiveTypeSignature shortType = new PrimitiveTypeSignature(JvmPrimitiveType.SHORT);

    public static final PrimitiveTypeSignature intType = new PrimitiveTypeSignature(JvmPrimitiveType.INT);

    public static final PrimitiveTypeSignature floatType = new PrimitiveTypeSignature(JvmPrimitiveType.FLOAT);

    public static final PrimitiveTypeSignature longType = new PrimitiveTypeSignature(JvmPrimitiveType.LONG);

    public static final PrimitiveTypeSignature doubleType = new PrimitiveTypeSignature(JvmPrimitiveType.DOUBLE);

    /**
     * Final, so every subclass prints the same DescriptorRenderer text and none can replace it.
     */
    @Override
    public final String toString() {
        return DescriptorRenderer.render(this);
    }
}

/*
 * Supplies a new object on every call, chosen by type: a null-filled array of four SlotEntry
 * slots, a null-filled Object array of 27 slots, or JCA instances for elliptic-curve parameters
 * and for ECDH key agreement.
 */
package app.home.ui;

import java.security.AlgorithmParameters;

import javax.crypto.KeyAgreement;

public final class FactorySupplier implements kotlin.jvm.functions.Function0 {
    public final int type;

    public FactorySupplier(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.type) {
                case 0:
                    return new SlotEntry[4];
                case 1:
                    return new Object[27];
                case 2:
                    return AlgorithmParameters.getInstance("EC");
                default:
                    return KeyAgreement.getInstance("ECDH");
            }
        } catch (Throwable thrown) {
            // getInstance declares the checked NoSuchAlgorithmException, and Function0.invoke
            // cannot declare it, so rethrow passes that exception, or anything else thrown, to the
            // caller unchanged.
            throw rethrow(thrown);
        }
    }

    public FactorySupplier(kotlinx.coroutines.flow.Flow[] sources, int type) {
        this.type = type;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

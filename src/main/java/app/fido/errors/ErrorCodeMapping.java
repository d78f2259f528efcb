/*
 * Static lookup table from the platform FIDO2 ErrorCode values to this app's ErrorValue codes. It
 * is built once, when the class is initialised, and its iteration order follows the pair list.
 */
package app.fido.errors;

import com.google.android.gms.fido.fido2.api.common.ErrorCode;

import app.fido.codes.ErrorValue;

import kotlin.Pair;

import ia.g0;

import java.util.LinkedHashMap;

public abstract class ErrorCodeMapping {
    // FIDO2 error codes mapped to their error values, in insertion order
    public static final LinkedHashMap errorMap;

    static {
        // Twelve pairs, each with a distinct ErrorCode, so no entry overwrites another while the
        // map is filled.
        Pair[] pairs = new Pair[]{new Pair(ErrorCode.UNKNOWN_ERR, new ErrorValue(26)), new Pair(ErrorCode.ABORT_ERR, new ErrorValue(0)), new Pair(ErrorCode.ATTESTATION_NOT_PRIVATE_ERR, new ErrorValue(16)), new Pair(ErrorCode.CONSTRAINT_ERR, new ErrorValue(1)), new Pair(ErrorCode.DATA_ERR, new ErrorValue(3)), new Pair(ErrorCode.INVALID_STATE_ERR, new ErrorValue(10)), new Pair(ErrorCode.ENCODING_ERR, new ErrorValue(4)), new Pair(ErrorCode.NETWORK_ERR, new ErrorValue(12)), new Pair(ErrorCode.NOT_ALLOWED_ERR, new ErrorValue(14)), new Pair(ErrorCode.NOT_SUPPORTED_ERR, new ErrorValue(17)), new Pair(ErrorCode.SECURITY_ERR, new ErrorValue(22)), new Pair(ErrorCode.TIMEOUT_ERR, new ErrorValue(24))};
        // The 12 passed here matches the number of pairs above.
        LinkedHashMap map = new LinkedHashMap<>(g0.Z(12));
        g0.f0(map, pairs);
        errorMap = map;
    }
}

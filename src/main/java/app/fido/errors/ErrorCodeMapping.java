package app.fido.errors;

import com.google.android.gms.fido.fido2.api.common.ErrorCode;

import app.fido.codes.ErrorValue;

import ha.k;

import ia.g0;

import java.util.LinkedHashMap;

/**
 * Each FIDO2 error code appears once, and the map keeps the order of the array below.
 */
public abstract class ErrorCodeMapping {
    // FIDO2 error codes mapped to their error values, in insertion order
    public static final LinkedHashMap errorMap;

    static {
        // UNKNOWN_ERR is inserted first, so iteration over errorMap starts with it.
        k[] pairs = new k[]{new k(ErrorCode.UNKNOWN_ERR, new ErrorValue(26)), new k(ErrorCode.ABORT_ERR, new ErrorValue(0)), new k(ErrorCode.ATTESTATION_NOT_PRIVATE_ERR, new ErrorValue(16)), new k(ErrorCode.CONSTRAINT_ERR, new ErrorValue(1)), new k(ErrorCode.DATA_ERR, new ErrorValue(3)), new k(ErrorCode.INVALID_STATE_ERR, new ErrorValue(10)), new k(ErrorCode.ENCODING_ERR, new ErrorValue(4)), new k(ErrorCode.NETWORK_ERR, new ErrorValue(12)), new k(ErrorCode.NOT_ALLOWED_ERR, new ErrorValue(14)), new k(ErrorCode.NOT_SUPPORTED_ERR, new ErrorValue(17)), new k(ErrorCode.SECURITY_ERR, new ErrorValue(22)), new k(ErrorCode.TIMEOUT_ERR, new ErrorValue(24))};
        // The 12 here matches the number of pairs above and should change with it.
        LinkedHashMap map = new LinkedHashMap<>(g0.Z(12));
        g0.f0(map, pairs);
        errorMap = map;
    }
}

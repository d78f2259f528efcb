/*
 * Request option holding a server client id and a nonce. The parent receives two results of j0.A0
 * on those values, true, the shared empty collection and 2000. An empty client id is rejected
 * after construction.
 */
package app.auth.googleid;

import androidx.room.j0;

import credential.RequestOption;

import collections.EmptyCollection;

import errors.CoroutineErrors;

public final class IdTokenOptionRequest extends RequestOption {
    public final String serverClientId;
    public final String nonce;

    public IdTokenOptionRequest(String serverClientId, String nonce) {
        super(j0.A0(serverClientId, nonce), j0.A0(serverClientId, nonce), true, EmptyCollection.INSTANCE, 2000);
        this.serverClientId = serverClientId;
        this.nonce = nonce;
        if (serverClientId.length() <= 0) {
            CoroutineErrors.throwIllegalArgument("serverClientId should not be empty");
            throw null;
        }
    }
}

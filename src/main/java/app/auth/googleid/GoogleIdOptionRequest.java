/*
 * Builds a credential request option from a server client id, a nonce and an authorized-accounts
 * filter flag. The parent constructor receives the request data built from those three values, a
 * false flag, the shared empty collection and 500. An empty client id is rejected only after that
 * construction has run.
 */
package app.auth.googleid;

import credential.RequestOption;

import collections.EmptyCollection;

import util.OrderStatusLabels;

import errors.CoroutineErrors;

public final class GoogleIdOptionRequest extends RequestOption {
    public final String serverClientId;
    public final String nonce;
    public final boolean filterByAuthorizedAccounts;

    public GoogleIdOptionRequest(
            String serverClientId,
            String nonce,
            boolean filterByAuthorizedAccounts) {
        // buildRequestData is called twice with the same arguments, so the parent's first two
        // parameters get two separately built values.
        super(
            OrderStatusLabels.buildRequestData(serverClientId, nonce, filterByAuthorizedAccounts),
            OrderStatusLabels.buildRequestData(serverClientId, nonce, filterByAuthorizedAccounts),
            false,
            EmptyCollection.INSTANCE,
            500);
        this.serverClientId = serverClientId;
        this.nonce = nonce;
        this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        // The check runs after super, so request data has already been built from the empty id by
        // the time the error is raised.
        if (serverClientId.length() <= 0) {
            CoroutineErrors.throwIllegalArgument("serverClientId should not be empty");
            throw null;
        }
    }
}

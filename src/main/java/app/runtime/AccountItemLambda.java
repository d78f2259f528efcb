/*
 * Joins a zero-argument getter contract with a setter accessor, and narrows getSetter's return to
 * CategoryHeaderContent.
 */
package app.runtime;

public interface AccountItemLambda extends FetchSellerCustomersContinuation, AddNeededPostUiState {
    CategoryHeaderContent getSetter();
}

/*
 * Zero-argument accessor contract: get and getDelegate take no arguments, and getGetter's return
 * is narrowed to FeedTab.
 */
package app.runtime;

import kotlin.jvm.functions.Function0;

public interface FetchSellerCustomersContinuation extends AuthComponentsKt, Function0 {
    Object get();

    Object getDelegate();

    FeedTab getGetter();
}

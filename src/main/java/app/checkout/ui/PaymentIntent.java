/*
 * Lists the two payment choices a checkout can select: full payment or commitment fee.
 */
package app.checkout.ui;

public enum PaymentIntent {
    FULL_PAYMENT,
    COMMITMENT_FEE
}

/*
 * Base accessor contract that exposes a getter plus the isConst and isLateinit flags.
 */
package app.runtime;

public interface AuthComponentsKt extends AppColors {
    FetchOrderHistoryContinuation getGetter();

    boolean isConst();

    boolean isLateinit();
}

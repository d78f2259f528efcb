package app.runtime;

import ib.k0;
import app.functional.p_2;

public interface ChipPlaceholderRenderer extends AuthComponentsKt, p_2 {
    /**
     * For this override to compile, k0 must be a subtype of FetchOrderHistoryContinuation.
     */
    k0 getGetter();
}

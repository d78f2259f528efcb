package app.runtime;

import java.util.List;

public interface DrawNone extends ButtonContent {
    String getName();

    /**
     * The result is one of three PointerKeyHolder constants: INVARIANT, IN or OUT.
     */
    PointerKeyHolder getVariance();

    List getUpperBounds();
}

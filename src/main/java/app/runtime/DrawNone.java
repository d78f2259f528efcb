package app.runtime;

import java.util.List;

public interface DrawNone extends ButtonContent {
    String getName();

    /**
     * The result is one of three TypeVariance constants: INVARIANT, IN or OUT.
     */
    TypeVariance getVariance();

    List getUpperBounds();
}

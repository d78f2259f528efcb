/*
 * Adds an argument list, a ButtonContent classifier and a nullability flag to
 * ComposableLambdaHolder.
 */
package app.runtime;

import java.util.List;

public interface HttpPayload extends ComposableLambdaHolder {
    List getArguments();

    ButtonContent getClassifier();

    boolean isNullable();
}

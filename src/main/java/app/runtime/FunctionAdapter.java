/*
 * Joins Kotlin's KCallable and Function and adds external, infix, inline and operator flags;
 * isSuspend restates KCallable's own member.
 */
package app.runtime;

import kotlin.Function;
import kotlin.reflect.KCallable;

public interface FunctionAdapter extends KCallable, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}

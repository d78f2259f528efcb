package app.runtime;

import kotlin.Function;

public interface FunctionAdapter extends AppColors, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}

package app.runtime;

import ha.e_2;

public interface FunctionAdapter extends AppColors, e_2 {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}

/*
 * One-argument accessor contract: get and getDelegate each take an Object, and getGetter's return
 * is narrowed to AppColors4.
 */
package app.runtime;

import kotlin.jvm.functions.Function1;

public interface AnswersTab extends AuthComponentsKt, Function1 {
    Object get(Object obj);

    Object getDelegate(Object obj);

    AppColors4 getGetter();
}

/*
 * Combines the one-argument accessor with a setter: set takes two Objects, and getSetter's return
 * is narrowed to AppColors3.
 */
package app.runtime;

public interface ResultState extends AnswersTab, AddNeededPostUiState {
    AppColors3 getSetter();

    void set(Object obj, Object obj2);
}

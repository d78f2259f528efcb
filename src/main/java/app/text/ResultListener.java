/*
 * Callbacks for start, update, result, failure and cancel; onEvent by default just forwards its
 * event to onResult.
 */
package app.text;

public interface ResultListener {

    void onFailure(AppColors4 result);

    void onStart();

    void onCancel();

    void onUpdate(AppColors4 result);

    void onResult(AppColors4 result);

    default void onEvent(AppColors4 event) {
        onResult(event);
    }
}

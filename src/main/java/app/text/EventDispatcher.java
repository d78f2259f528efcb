/*
 * Declares how an AppColors4 event reaches a ResultListener and holds five shared state codes
 * numbered 5 through 9.
 */
package app.text;

import state.StateCode;

public interface EventDispatcher {

    void dispatch(ResultListener listener, AppColors4 event);

    StateCode STATE_IDLE = new StateCode(5);
    StateCode STATE_LOADING = new StateCode(6);
    StateCode STATE_READY = new StateCode(7);
    StateCode STATE_FAILED = new StateCode(8);
    StateCode STATE_DONE = new StateCode(9);
}

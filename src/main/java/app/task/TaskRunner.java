/*
 * A Runnable that, when run, passes its task to execute on the queue returned by the owner's
 * getQueue. The kind value only picks a switch branch, and both branches make that same call.
 */
package app.task;

import app.work.Task;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final TaskOwner owner;
    public final Task task;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.getQueue().execute(this.task);
                break;
            default:
                this.owner.getQueue().execute(this.task);
                return;
        }
    }

    public TaskRunner(TaskOwner taskOwner, Task task, int i) {
        this.kind = i;
        this.owner = taskOwner;
        this.task = task;
    }
}

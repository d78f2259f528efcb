/*
 * Builds a DefaultScheduler from five injected sources, one provider or config object per
 * constructor argument. get reads every source afresh on each call, so each call returns a new
 * scheduler and nothing is cached here.
 */
package app.scheduling;

import a5.d_2;

import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.concurrent.Executor;

import t4.q;

import u4.c_2;

import app.provider.b_2;

import z4.j_2;

import ga.a_2;

public final class SchedulerFactory implements b_2 {

    public final a_2 executorProvider;
    public final a_2 workerProvider;
    public final q schedulerConfig;
    public final a_2 guardProvider;
    public final a_2 clockProvider;

    public SchedulerFactory(a_2 executorProvider, a_2 workerProvider, q schedulerConfig, a_2 guardProvider, a_2 clockProvider) {
        this.executorProvider = executorProvider;
        this.workerProvider = workerProvider;
        this.schedulerConfig = schedulerConfig;
        this.guardProvider = guardProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match DefaultScheduler's constructor; each cast throws
        // ClassCastException if its source yields an object of another type.
        return new DefaultScheduler(
                (Executor) this.executorProvider.get(),
                (c_2) this.workerProvider.get(),
                (j_2) this.schedulerConfig.get(),
                (d_2) this.guardProvider.get(),
                (b5.c_2) this.clockProvider.get()
        );
    }

}

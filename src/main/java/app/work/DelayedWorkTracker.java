/*
 * Holds at most one pending delayed Runnable per workSpec.a key and hands the p_2 to executor.f
 * when its delay ends. schedule first removes and cancels any earlier Runnable under the same key,
 * so scheduling the same key twice replaces the first timer. cancel removes and cancels by key,
 * and an unknown key does nothing.
 */
package app.work;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import app.work.b_2;
import j1.p_2;

import java.util.HashMap;
import java.util.Map;

public class DelayedWorkTracker {

    static final String LOG_TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    final b_2 executor;

    private final RunnableScheduler scheduler;
    private final Map pendingRunnables;

    public DelayedWorkTracker(b_2 executor, RunnableScheduler scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
        pendingRunnables = new HashMap();
    }

    public void schedule(final p_2 workSpec) {
        Runnable object = (Runnable)this.pendingRunnables.remove(workSpec.a);

        if(object != null) {
            this.scheduler.cancel(object);
        }

        Runnable runnable = new Runnable() {
            public void run() {
                Logger.get().a(DelayedWorkTracker.LOG_TAG, String.format("Scheduling work %s", new Object[]{workSpec.a}));
                DelayedWorkTracker.this.executor.f(workSpec);
            }
        };
        this.pendingRunnables.put(workSpec.a, runnable);
        long currentTimeInMillis = System.currentTimeMillis();
        // The delay is workSpec.a() minus the current wall-clock time in milliseconds; for
        // example, 1,000,005,000 minus 1,000,000,000 gives 5,000 ms.
        long scheduledRun = workSpec.a() - currentTimeInMillis;
        this.scheduler.scheduleWithDelay(scheduledRun, runnable);
    }

    public void cancel(String workSpecId) {
        Runnable object = (Runnable)this.pendingRunnables.remove(workSpecId);

        if(object != null) {
            this.scheduler.cancel(object);
        }

    }
}

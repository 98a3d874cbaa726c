package io.reactivex;

import fleet.util.FleetHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.schedulers.SchedulerRunnableIntrospection;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    /**
     * Runs a task once, then disposes the worker it was given.
     */
    static final class ScheduledRunnable implements Disposable, Runnable, SchedulerRunnableIntrospection {
        public final Runnable runnable;
        public Thread runner;
        public final Worker worker;

        public ScheduledRunnable(Runnable run, Worker worker) {
            runnable = run;
            this.worker = worker;
        }

        public void run() {
            // Remembers the running thread so dispose can tell whether it is called from within
            // the task.
            runner = Thread.currentThread();
            try {
                runnable.run();
            } finally {
                // The finally block disposes the worker even if the task throws; runner is cleared
                // only afterwards so dispose still sees the current thread.
                dispose();
                runner = null;
            }
        }

        public void dispose() {
            // Calls from another thread, or for other worker types, go through the worker's own
            // dispose.
            if (runner != Thread.currentThread() || !(worker instanceof NewThreadWorker)) {
                worker.dispose();
                return;
            }
            // disposing from the task's own thread shuts the executor down directly
            NewThreadWorker w = (NewThreadWorker) worker;
            // The disposed flag ensures the executor is shut down at most once; shutdown does not
            // interrupt, so the running task is not interrupted on its own thread.
            if (!w.disposed) {
                w.disposed = true;
                w.executor.shutdown();
            }
        }
    }

    public abstract static class Worker implements Disposable {
        public abstract Disposable schedule(Runnable runnable, long delay, TimeUnit unit);

        public Disposable schedule(Runnable run) {
            return schedule(run, 0, TimeUnit.NANOSECONDS);
        }

        public long now(TimeUnit unit) {
            // Wall-clock millis converted and truncated, so 1999 ms in SECONDS gives 1.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }

    public abstract Worker createWorker();

    static {
        // reads the drift tolerance property; the converted value is not kept
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }

    public Disposable schedule(Runnable run) {
        return schedule(run, 0, TimeUnit.NANOSECONDS);
    }

    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        // Each call creates a fresh worker, which the ScheduledRunnable disposes after running.
        Worker worker = createWorker();
        Runnable decoratedRun = FleetHelper.hookRunnable(run);
        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, worker);
        worker.schedule(sr, delay, unit);
        // Disposing the returned object disposes that worker.
        return sr;
    }
}

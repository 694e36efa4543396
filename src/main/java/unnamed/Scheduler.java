package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Represents an object that schedules units of work.
 * <p>
 * This class allows performing work non-sequentially and/or on a different thread.
 */
public abstract class Scheduler {

    /**
     * Tolerated clock drift in nanoseconds, read in minutes from the
     * "rx2.scheduler.drift-tolerance" system property (15 by default).
     */
    public static final long driftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));

    /**
     * Returns the tolerated clock drift in nanoseconds.
     * @return the tolerated clock drift in nanoseconds
     */
    public static long clockDriftTolerance() {
        return driftToleranceNanos;
    }

    /**
     * Represents a sequential Scheduler worker that should be used to queue and
     * schedule units of work.
     */
    public static abstract class Worker implements Disposable2 {

        /**
         * Schedules the specified run action on this worker without delay.
         * @param run the Runnable instance, not null
         * @return the Disposable instance that let's one cancel this particular task.
         */
        @NonNull3
        public Disposable2 schedule(@NonNull3 final Runnable run) {
            // A zero delay in nanoseconds asks for the run as soon as the worker allows.
            return scheduleAt(run, 0L, TimeUnit.NANOSECONDS);
        }

        /**
         * Schedules the specified run action on this worker.
         * @param run the Runnable instance, not null
         * @param delay the delay to wait before running the task
         * @param unit the unit of measure of the delay time
         * @return the Disposable instance that let's one cancel this particular task.
         */
        @NonNull3
        public abstract Disposable2 scheduleAt(@NonNull3 Runnable run, long delay, @NonNull3 TimeUnit unit);

        /**
         * Schedules a periodic execution of the given task with the given initial delay and period.
         * <p>The periodic behavior is implemented via recursive scheduling of individual
         * execution tasks.</p>
         * @param run the runnable to execute periodically
         * @param initialDelay the initial delay amount of time to wait before the first execution
         * @param period the period after the second and subsequent executions
         * @param unit the unit of measure of the delay and period values
         * @return the Disposable instance to cancel the execution of this and all further
         * periodical executions
         */
        @NonNull3
        public Disposable2 schedulePeriodically(@NonNull3 Runnable run, long initialDelay, long period, @NonNull3 TimeUnit unit) {
            // first holds the handle of the initial scheduling, and sd wraps it and is what the
            // caller gets. Each PeriodicTask run swaps its next handle into sd, so disposing sd
            // cancels whichever run is pending.
            SequentialDisposable first = new SequentialDisposable();

            final SequentialDisposable sd = new SequentialDisposable(first);

            Runnable decoratedRun = ErrorPlugins.onSchedule(run);

            long periodInNanoseconds = unit.toNanos(period);
            final long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
            // This start time anchors all later ticks. With a start at 10 s and a 1 s period, the
            // third repetition is due at 13 s, however long each run took.
            final long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);

            PeriodicTask periodicTask = new PeriodicTask(firstStartInNanoseconds, decoratedRun, firstNowNanoseconds,
                    sd, periodInNanoseconds);

            Disposable2 d = scheduleAt(periodicTask, initialDelay, unit);
            // A worker that refuses the task returns EmptyDisposable.INSTANCE. That is passed
            // straight back, since there is nothing to track.
            if (d == EmptyDisposable.INSTANCE) {
                return d;
            }

            first.replace(d);

            return sd;
        }

        /**
         * Returns the "current time" of the Worker.
         * @param unit the time unit
         * @return the "current time" represented by this Worker
         */
        public long now(@NonNull3 TimeUnit unit) {
            // This is wall-clock time at millisecond resolution, so it can jump backwards or
            // forwards. PeriodicTask checks each reading against the drift tolerance for that
            // reason.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        /**
         * The task wrapper that implements the periodic repetition.
         */
        public final class PeriodicTask implements Runnable, RunnableHolder {
            @NonNull3
            public final Runnable delegate;

            @NonNull3
            public final SequentialDisposable task;

            public final long periodNanoseconds;

            public long count;
            public long lastNowNanoseconds;
            public long startInNanoseconds;

            public PeriodicTask(long firstStartInNanoseconds, @NonNull3 Runnable delegate, long firstNowNanoseconds,
                    @NonNull3 SequentialDisposable task, long periodInNanoseconds) {
                this.delegate = delegate;
                this.task = task;
                this.periodNanoseconds = periodInNanoseconds;
                this.lastNowNanoseconds = firstNowNanoseconds;
                this.startInNanoseconds = firstStartInNanoseconds;
            }

            @Override
            public Runnable getRunnable() {
                return delegate;
            }

            @Override
            public void run() {
                delegate.run();

                // A dispose that lands while the delegate runs stops further rescheduling but does
                // not stop the current run.
                if (!task.isDisposed()) {
                    long nextTick;

                    long nowNanoseconds = now(TimeUnit.NANOSECONDS);
                    // If the clock moved in a direction quite a bit, rebase the repetition period
                    if (nowNanoseconds + driftToleranceNanos < lastNowNanoseconds
                            || nowNanoseconds >= lastNowNanoseconds + periodNanoseconds + driftToleranceNanos) {
                        // Example of a clock jump: period 1 s, count 4, clock now at 100 s. The
                        // next tick becomes 101 s, count becomes 5 and the start moves to 96 s, so
                        // later ticks follow the new clock.
                        nextTick = nowNanoseconds + periodNanoseconds;
                        /*
                         * Shift the start point back by the drift as if the whole thing
                         * started count periods ago.
                         */
                        startInNanoseconds = nextTick - (periodNanoseconds * (++count));
                    } else {
                        // Normal case: start 10 s, period 1 s, count going from 2 to 3 gives a
                        // next tick of 13 s. This keeps the rate fixed instead of adding up run
                        // times.
                        nextTick = startInNanoseconds + (++count * periodNanoseconds);
                    }
                    lastNowNanoseconds = nowNanoseconds;

                    // The delay becomes zero or negative when a run ended after its next tick was
                    // already due.
                    long delay = nextTick - nowNanoseconds;
                    task.replace(scheduleAt(this, delay, TimeUnit.NANOSECONDS));
                }
            }
        }
    }

    /**
     * Retrieves or creates a new Scheduler.Worker that represents
     * sequential execution of actions.
     * @return the Worker representing the sequential execution of actions.
     */
    @NonNull3
    public abstract Worker createWorker();

    /**
     * Returns the "current time" of the Scheduler.
     * @param unit the time unit
     * @return the "current time" represented by this Scheduler
     */
    public long now(@NonNull3 TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Schedules the given task on a new worker without delay.
     * @param run the task to run
     * @return the Disposable that cancels the task
     */
    @NonNull3
    public Disposable2 scheduleDirect(@NonNull3 Runnable run) {
        return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * Schedules the given task on a new worker after the given delay;
     * the worker is disposed once the task has run.
     * @param run the task to run
     * @param delay the delay before running the task
     * @param unit the unit of the delay
     * @return the Disposable that cancels the task
     */
    @NonNull3
    public Disposable2 scheduleDirect(@NonNull3 Runnable run, long delay, @NonNull3 TimeUnit unit) {
        // Each direct call creates its own worker. The returned task disposes that worker when it
        // finishes or is disposed.
        final Worker worker = createWorker();

        final Runnable decoratedRun = ErrorPlugins.onSchedule(run);

        ScheduledRunnable task = new ScheduledRunnable(decoratedRun, worker);

        worker.scheduleAt(task, delay, unit);

        // The ScheduledRunnable itself is returned, so disposing it disposes the worker.
        return task;
    }

    /**
     * Schedules the given task periodically on a new worker.
     * @param run the task to run
     * @param initialDelay the delay before the first run
     * @param period the period between runs
     * @param unit the unit of the delay and period
     * @return the Disposable that cancels the periodic task
     */
    @NonNull3
    public Disposable2 schedulePeriodicallyDirect(@NonNull3 Runnable run, long initialDelay, long period, @NonNull3 TimeUnit unit) {
        final Worker worker = createWorker();

        final Runnable decoratedRun = ErrorPlugins.onSchedule(run);

        DisposableRunnable periodicTask = new DisposableRunnable(decoratedRun, worker);

        // This is the same EmptyDisposable check as in schedulePeriodically. Otherwise the
        // DisposableRunnable is returned, so disposing it also disposes the worker.
        Disposable2 d = worker.schedulePeriodically(periodicTask, initialDelay, period, unit);
        if (d == EmptyDisposable.INSTANCE) {
            return d;
        }

        return periodicTask;
    }

    /**
     * Empty hooks that subclasses may override; this class does nothing on start or shutdown.
     */
    public void shutdown() {
    }

    public void start() {
    }

    /**
     * Wraps a periodic task running on a Worker: disposing it, or a crash
     * of the task, disposes the worker.
     *
     * @see Scheduler#schedulePeriodicallyDirect(Runnable, long, long, TimeUnit)
     */
    public static final class DisposableRunnable implements Disposable2, Runnable, RunnableHolder {

        @NonNull3
        public final Runnable delegate;

        @NonNull3
        public final Worker worker;

        public volatile boolean disposed;

        public DisposableRunnable(@NonNull3 Runnable delegate, @NonNull3 Worker worker) {
            this.delegate = delegate;
            this.worker = worker;
        }

        @Override
        public Runnable getRunnable() {
            return delegate;
        }

        @Override
        public void run() {
            // Once disposed, any later periodic run does nothing.
            if (!disposed) {
                try {
                    delegate.run();
                } catch (Throwable t) {
                    // Fatal errors are rethrown here before the worker is disposed. Other errors
                    // dispose the worker, which ends later periods, and are then rethrown wrapped.
                    ErrorHandler2.throwIfFatal(t);
                    worker.dispose();
                    throw ExceptionHelper.wrapOrThrow(t);
                }
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
    
    /**
     * Holds state and logic to ensure a Runnable scheduled on a Worker
     * will be disposed when the associated Runnable completes.
     *
     * @see Scheduler#scheduleDirect(Runnable)
     */
    public static final class ScheduledRunnable implements Disposable2, Runnable, RunnableHolder {

        @NonNull3
        public final Runnable delegate;

        @NonNull3
        public final Worker worker;

        @Nullable3
        public Thread runner;

        public ScheduledRunnable(@NonNull3 Runnable delegate, @NonNull3 Worker worker) {
            this.delegate = delegate;
            this.worker = worker;
        }

        @Override
        public Runnable getRunnable() {
            return delegate;
        }

        @Override
        public void run() {
            // runner records the executing thread so dispose can tell whether it is being called
            // from inside the task.
            runner = Thread.currentThread();
            try {
                delegate.run();
            } finally {
                // The worker is disposed whether the delegate returns or throws, so a direct task
                // never reuses its worker.
                dispose();
                runner = null;
            }
        }

        @Override
        public void dispose() {
            // When called from the task's own thread on an InterruptibleWorker, dispose uses
            // shutdown() instead of dispose().
            if (runner == Thread.currentThread() && worker instanceof InterruptibleWorker) {
                ((InterruptibleWorker)worker).shutdown();
            } else {
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            // The disposal state belongs to the worker, so a finished task also reports disposed.
            return worker.isDisposed();
        }
    }

    /**
     * Creates a {@code SchedulerWhen} on top of this Scheduler, driven by the given transform.
     *
     * @param <S> the returned Scheduler type
     * @param transform the function that maps the nested stream of worker actions into a single one
     * @return the created {@code Scheduler}
     */
    @NonNull3
    public <S extends Scheduler & Disposable2> S asFlowable(@NonNull3 MapperFunction<Flowable2<Flowable2<Observer4>>, Observer4> transform) {
        // The cast is unchecked. The result is always a SchedulerWhen wrapping this scheduler,
        // whatever S the caller names.
        return (S) new SchedulerWhen(transform, this);
    }
}

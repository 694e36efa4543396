/*
 * Runs RxJava-style work on a plain Executor, choosing the strongest path the executor supports: a
 * ScheduledExecutorService times delays and periods itself, an ExecutorService returns a
 * cancellable Future, and a bare Executor borrows defaultScheduler's timer and hands the work back
 * through scheduleDirect when it fires. Workers queue their tasks and submit themselves to the
 * executor as a drain task, with the wip counter keeping at most one drain per worker active.
 * Rejected submissions are reported to RxJavaPlugins.onError and answered with
 * EmptyDisposable.INSTANCE.
 */
package unnamed;

import androidx.annotation.NonNull;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorScheduler extends Scheduler2 {

    public static final Scheduler2 defaultScheduler = Schedulers.h();

    @NonNull
    public final Executor executor;

    /**
     * When true, disposing a running task interrupts its thread (ScheduledRunnable); when false,
     * disposal only stops tasks that have not started yet (CancellableRunnable).
     */
    public final boolean interruptibleWorker;

    /**
     * When true, a worker runs one queued task per executor submission and resubmits itself,
     * letting other work on the executor interleave; when false it drains the whole queue in one
     * submission.
     */
    public final boolean fair;

    public ExecutorScheduler(@NonNull Executor executor, boolean interruptibleWorker,
                             boolean fair) {
        this.executor = executor;
        this.interruptibleWorker = interruptibleWorker;
        this.fair = fair;
    }

    @Override
    @NonNull
    public Scheduler2.Worker createWorker() {
        return new ExecutorWorker(executor, interruptibleWorker, fair);
    }

    @Override
    @NonNull
    public Disposable scheduleDirect(@NonNull Runnable run) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        try {
            // Checked first, so for any ExecutorService the returned task cancels through its
            // Future and interruptibleWorker is not consulted.
            if (executor instanceof ExecutorService) {
                ScheduledDirectTask task = new ScheduledDirectTask(decoratedRun);
                Future<?> f = ((ExecutorService)executor).submit(task);
                task.setFuture(f);
                return task;
            }

            if (interruptibleWorker) {
                ExecutorWorker.ScheduledRunnable task = new ExecutorWorker.ScheduledRunnable(decoratedRun, null);
                executor.execute(task);
                return task;
            }

            // Without interruption, disposal only keeps the runnable from starting if it has not
            // begun.
            ExecutorWorker.CancellableRunnable task = new ExecutorWorker.CancellableRunnable(decoratedRun);
            executor.execute(task);
            return task;

        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    @NonNull
    public Disposable scheduleDelayed(@NonNull Runnable run, final long delay, final TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        if (executor instanceof ScheduledExecutorService) {
            try {
                ScheduledDirectTask task = new ScheduledDirectTask(decoratedRun);
                Future<?> f = ((ScheduledExecutorService)executor).schedule(task, delay, unit);
                task.setFuture(f);
                return task;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }

        // Fallback for executors without their own timer: defaultScheduler waits out the delay,
        // then ScheduleTask calls scheduleDirect so the work runs on this executor rather than on
        // the timer's thread.
        DisposableRunnable task = new DisposableRunnable(decoratedRun);

        Disposable delayed = defaultScheduler.scheduleDelayed(new ScheduleTask(task), delay, unit);
        // The timer's disposable is passed to task.timer's a method; disposing the returned task
        // disposes both timer and direct, whichever stage the work has reached.
        task.timer.a(delayed);

        return task;
    }

    @Override
    @NonNull
    public Disposable schedulePeriodically(@NonNull Runnable run, long initialDelay, long period, TimeUnit unit) {
        if (executor instanceof ScheduledExecutorService) {
            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
            try {
                ScheduledDirectPeriodicTask task = new ScheduledDirectPeriodicTask(decoratedRun);
                Future<?> f = ((ScheduledExecutorService)executor).scheduleAtFixedRate(task, initialDelay, period, unit);
                task.setFuture(f);
                return task;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }

        return super.schedulePeriodically(run, initialDelay, period, unit);
    }

    public final class ScheduleTask implements Runnable {

        public final DisposableRunnable delayed;

        public ScheduleTask(DisposableRunnable delayed) {
            this.delayed = delayed;
        }

        @Override
        public void run() {
            delayed.direct.a(scheduleDirect(delayed));
        }
    }

    /**
     * Keeps the user runnable in the AtomicReference itself; null means it has run or been
     * disposed, and a cleared reference turns a later run into a no-op.
     */
    public static final class DisposableRunnable extends AtomicReference<Runnable>
            implements Runnable, Disposable, SchedulerRunnableIntrospection {
        public static final long serialVersionUID = -4101336210206799084L;

        public final SequentialDisposable timer;

        public final SequentialDisposable direct;

        public DisposableRunnable(Runnable run) {
            super(run);
            this.timer = new SequentialDisposable();
            this.direct = new SequentialDisposable();
        }

        @Override
        public Runnable getWrappedRunnable() {
            Runnable r = get();
            return r != null ? r : Functions.EMPTY_RUNNABLE;
        }

        @Override
        public void dispose() {
            // Only the first caller that still finds the runnable present disposes timer and
            // direct; after run has finished this does nothing.
            if (getAndSet(null) != null) {
                timer.dispose();
                direct.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == null;
        }

        @Override
        public void run() {
            Runnable r = get();
            if (r != null) {
                try {
                    try {
                        r.run();
                    } finally {
                        // Once the runnable has run, even by throwing, the reference is cleared
                        // and timer and direct are overwritten with DISPOSED without disposing
                        // what they held, so isDisposed turns true.
                        lazySet(null);
                        timer.lazySet(DisposableHelper.DISPOSED);
                        direct.lazySet(DisposableHelper.DISPOSED);
                    }
                } catch (Throwable ex) {
                    RxJavaPlugins.onError(ex);
                    throw ex;
                }
            }

        }
    }

    public static final class ExecutorWorker extends Scheduler2.Worker
            implements Runnable {
        public final Executor executor;

        public final TaskQueue<Runnable> queue;

        public final boolean interruptibleWorker;

        /**
         * Counts schedule requests not yet accounted for by a drain; the caller that moves it from
         * 0 to 1 submits the drain, and dispose also increments it.
         */
        public final AtomicInteger wip;

        public final CompositeDisposable tasks;

        public final boolean fair;

        public volatile boolean disposed;

        public ExecutorWorker(Executor executor, boolean interruptibleWorker, boolean fair) {
            this.wip = new AtomicInteger();
            this.tasks = new CompositeDisposable();
            this.executor = executor;
            this.queue = new TaskQueue<>();
            this.interruptibleWorker = interruptibleWorker;
            this.fair = fair;
        }

        @Override
        @NonNull
        public Disposable schedule2(@NonNull Runnable run) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

            Disposable mar;

            // Interruptible tasks get tasks as their container; remove() hands them back to it
            // when they finish or are disposed.
            if (interruptibleWorker) {
                mar = new ScheduledRunnable(decoratedRun, tasks);
                tasks.b(mar);
            } else {
                mar = new CancellableRunnable(decoratedRun);
            }
            ((TaskQueue) queue).offer(mar);

            // The offer happens before the increment, so a drain that sees wip above zero finds
            // the task queued. Only the 0-to-1 transition submits the drain; later calls just
            // enqueue.
            if (wip.getAndIncrement() == 0) {
                try {
                    executor.execute(this);
                } catch (RejectedExecutionException ex) {
                    // A rejected drain leaves the worker unusable: it is marked disposed and its
                    // queue emptied before the error is reported.
                    disposed = true;
                    queue.clear();
                    RxJavaPlugins.onError(ex);
                    return EmptyDisposable.INSTANCE;
                }
            }

            return mar;
        }

        @Override
        @NonNull
        public Disposable scheduleDelayed(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
            if (delay <= 0) {
                return schedule2(run);
            }
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            SequentialDisposable first = new SequentialDisposable();
            // first is given to timed's constructor and later to the timer task; when the delay
            // ends, DelayedRunnable passes schedule2's result to timed.a, and the caller holds
            // timed throughout.
            final SequentialDisposable timed = new SequentialDisposable(first);

            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

            // When the timer fires, DelayedRunnable routes the work through schedule2, so it joins
            // this worker's queue and runs one at a time with the worker's other tasks.
            DelayedRunnable dr = new DelayedRunnable(timed, decoratedRun);

            ScheduledTask task = new ScheduledTask(dr, tasks);
            tasks.b(task);

            Executor executor = this.executor;
            if (executor instanceof ScheduledExecutorService) {
                try {
                    Future<?> f = ((ScheduledExecutorService) executor).schedule((Callable) task, delay, unit);
                    task.setFuture(f);
                } catch (RejectedExecutionException ex) {
                    disposed = true;
                    RxJavaPlugins.onError(ex);
                    return EmptyDisposable.INSTANCE;
                }
            } else {
                Disposable d = defaultScheduler.scheduleDelayed(task, delay, unit);
                task.setFuture(new DisposeOnCancel(d));
            }

            first.a(task);

            return timed;
        }

        @Override
        public void dispose() {
            // Only the first dispose does work. Incrementing wip while it is 0 clears the queue
            // here, and since drains that see disposed return without decrementing, wip never
            // falls back to 0; if a drain is active, it sees disposed and clears the queue itself.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
                if (wip.getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        /**
         * Runs every queued task in one executor submission, checking disposed before and after
         * each task so disposal stops the loop promptly.
         */
        public void drainNormal() {

            int missed = 1;

            final TaskQueue<Runnable> q = queue;

            for (;;) {

                for (;;) {
                    if (disposed) {
                        q.clear();
                        return;
                    }
                    Runnable run = q.poll();

                    if (run == null) {
                        break;
                    }

                    run.run();

                    if (disposed) {
                        q.clear();
                        return;
                    }
                }

                if (disposed) {
                    q.clear();
                    return;
                }

                // Subtract what this pass accounted for and loop again if schedule2 added work
                // meanwhile. Example: three schedules give wip 3; the first pass runs all three,
                // 3-1 leaves 2, the next pass finds an empty queue and 2-2 gives 0, ending the
                // drain.
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Runs exactly one task per submission, then resubmits itself while wip stays above zero.
         * With wip at 2: one task runs, wip drops to 1 and the worker is resubmitted; the next run
         * takes the second task and wip reaches 0.
         */
        public void drainFair() {
            final TaskQueue<Runnable> q = queue;

            if (disposed) {
                q.clear();
                return;
            }
            q.poll().run();

            if (disposed) {
                q.clear();
                return;
            }

            if (wip.decrementAndGet() != 0) {
                executor.execute(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            if (fair) {
                drainFair();
            } else {
                drainNormal();
            }
        }

        /**
         * Task whose dispose can interrupt the thread running it. A normal run moves the state
         * READY, RUNNING, FINISHED; dispose moves READY straight to DISPOSED, or RUNNING through
         * INTERRUPTING to DISPOSED. Any state from FINISHED upward counts as disposed.
         */
        public static final class ScheduledRunnable extends AtomicInteger
                implements Runnable, Disposable {
            public static final long serialVersionUID = -3603436687413320876L;

            public static final int READY = 0;
            public static final int RUNNING = 1;
            public static final int FINISHED = 2;
            public static final int INTERRUPTING = 3;
            public static final int DISPOSED = 4;

            public final Runnable task;

            public final DisposableContainer tasks;

            public volatile Thread runner;

            public ScheduledRunnable(Runnable decoratedRun, DisposableContainer tasks) {
                this.task = decoratedRun;
                this.tasks = tasks;
            }

            @Override
            public void run() {
                if (get() != READY) {
                    return;
                }
                // runner is published before the CAS so that a dispose which then wins
                // RUNNING-to-INTERRUPTING finds the thread to interrupt.
                runner = Thread.currentThread();
                if (compareAndSet(READY, RUNNING)) {
                    try {
                        try {
                            task.run();
                        } catch (Throwable ex) {
                            RxJavaPlugins.onError(ex);
                            throw ex;
                        }
                    } finally {
                        runner = null;
                        // A failed CAS means dispose got in first: wait out INTERRUPTING, then
                        // clear the interrupt flag so it does not leak into whatever this thread
                        // runs next.
                        if (!compareAndSet(RUNNING, FINISHED)) {
                            while (get() == INTERRUPTING) {
                                Thread.yield();
                            }
                            Thread.interrupted(); // Clear interrupted flag if we were disposed
                        } else {
                            remove();
                        }
                    }
                } else {
                    runner = null;
                }
            }

            public void remove() {
                DisposableContainer tasks = this.tasks;
                if (tasks != null) {
                    tasks.a(this);
                }
            }

            @Override
            public void dispose() {
                for (;;) {
                    int state = get();
                    // FINISHED, INTERRUPTING and DISPOSED all return here, so disposing twice or
                    // after completion does nothing.
                    if (state >= FINISHED) {
                        return;
                    }
                    if (state == READY) {
                        if (compareAndSet(READY, DISPOSED)) {
                            remove();
                            return;
                        }
                    } else {
                        // INTERRUPTING holds run's finally block in its spin until the interrupt
                        // has been delivered and the state set to DISPOSED.
                        if (compareAndSet(RUNNING, INTERRUPTING)) {
                            Thread t = runner;
                            if (t != null) {
                                t.interrupt();
                                runner = null;
                            }
                            set(DISPOSED);
                            remove();
                            return;
                        }
                    }
                }
            }

            @Override
            public boolean isDisposed() {
                return get() >= FINISHED;
            }
        }

        public final class DelayedRunnable implements Runnable {
            public final SequentialDisposable timed;

            public final Runnable decoratedRun;

            public DelayedRunnable(SequentialDisposable timed, Runnable decoratedRun) {
                this.timed = timed;
                this.decoratedRun = decoratedRun;
            }

            @Override
            public void run() {
                timed.a(schedule2(decoratedRun));
            }
        }

        /**
         * Non-interrupting task: the flag only prevents a start, and it is set after a run too, so
         * isDisposed also reports completion.
         */
        public static final class CancellableRunnable extends AtomicBoolean
                implements Runnable, Disposable {
            public static final long serialVersionUID = -2421395018820541164L;

            public final Runnable actual;

            public CancellableRunnable(Runnable decoratedRun) {
                this.actual = decoratedRun;
            }

            @Override
            public void dispose() {
                lazySet(true);
            }

            @Override
            public boolean isDisposed() {
                return get();
            }

            @Override
            public void run() {
                if (get()) {
                    return;
                }
                try {
                    actual.run();
                } catch (Throwable ex) {
                    RxJavaPlugins.onError(ex);
                    throw ex;
                } finally {
                    lazySet(true);
                }
            }
        }
    }
}

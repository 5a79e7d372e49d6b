/*
 * Schedules tasks from many TaskQueues onto threads supplied by a Backend, keeping all bookkeeping
 * under the TaskRunner's own monitor. readyQueues holds idle queues with pending tasks, and
 * runningQueues holds queues whose single task is running. Worker threads loop in taskRunnable:
 * nextTask either claims a due task or lets one thread wait as coordinator until the earliest task
 * is due, runTask runs the task outside the lock, and afterRun files the queue again. updateQueue
 * wakes the coordinator or starts a worker after a queue changes.
 */
package com.raltevo.simple;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A set of task queues that are run by a backend.
 */
public final class TaskRunner {
    public final Backend backend;
    /**
     * Counter for queue names; the first queue is named Q10000.
     */
    public int nextQueueName;
    /**
     * True while one thread is blocked in waitCoordinator; other threads then notify it instead of
     * waiting themselves.
     */
    public boolean coordinatorWaiting;
    public long nextExecuteNanoTime;

    public final List<TaskQueue> runningQueues = new ArrayList<>();
    public final List<TaskQueue> readyQueues = new ArrayList<>();

    public static final Companion INSTANCE = new Companion(null);
    public static final TaskRunner DEFAULT;
    public static final Logger logger;

    static {
        String name = InternalUtil.CLIENT_NAME + " TaskRunner";
        NamedThreadFactory threadFactory = new NamedThreadFactory(name, true);
        ThreadPoolBackend threadPoolBackend = new ThreadPoolBackend(threadFactory);
        DEFAULT = new TaskRunner(threadPoolBackend);
        logger = Logger.getLogger(TaskRunner.class.getName());
    }

    public final Runnable taskRunnable = new Runnable(){
        @Override
        public void run(){
            while(true){
                final Task task;
                synchronized(TaskRunner.this){
                    task = nextTask();
                }
                if(task == null){
                    // A null task means no queue is ready or another thread is already
                    // coordinating, so this thread leaves the loop.
                    return;
                }

                final TaskQueue queue = task.queue;
                Intrinsics.checkNotNull(queue);
                long startNanos = -1L;
                boolean loggable = logger.isLoggable(Level.FINE);
                if(loggable){
                    startNanos = queue.taskRunner.backend.nanoTime();
                    TaskLogger.log(task, queue, "starting");
                }
                try{
                    runTask(TaskRunner.this, task);
                }catch(Throwable e){
                    // Hand the loop to another thread before the failure propagates.
                    try{
                        backend.execute(this);
                        throw e;
                    }finally{
                        if(loggable){
                            TaskLogger.log(task, queue, "failed a run in " + TaskLogger.formatDuration(queue.taskRunner.backend.nanoTime() - startNanos));
                        }
                    }
                }

                if(loggable){
                    TaskLogger.log(task, queue, "finished run in " + TaskLogger.formatDuration(queue.taskRunner.backend.nanoTime() - startNanos));
                }
            }
        }
    }
    ;

    public TaskRunner(Backend backend){
        this.backend = backend;
        this.nextQueueName = 10000;
    }

    /**
     * Callers hold the TaskRunner lock. A delay of -1 means the task does not repeat; otherwise it
     * is rescheduled unless it was cancelled while running or its queue is shut down. The queue
     * rejoins readyQueues only if it still has future tasks.
     */
    public final void afterRun(Task task, long delayNanos){
        byte[] ri = InternalUtil.EMPTY_BYTE_ARRAY;
        TaskQueue queue = task.queue;
        Intrinsics.checkNotNull(queue);
        if(queue.activeTask != task){
            throw new IllegalStateException("Check failed.");
        }
        boolean cancelActive = queue.cancelActiveTask;
        queue.cancelActiveTask = false;
        queue.activeTask = null;
        this.runningQueues.remove(queue);
        if(delayNanos != -1L && !cancelActive && !queue.shutdown){
            queue.schedule(task, delayNanos, true);
        }
        if(!queue.futureTasks.isEmpty()){
            this.readyQueues.add(queue);
        }
    }

    public static final void runTask(TaskRunner taskRunner, Task task){
        byte[] ri = InternalUtil.EMPTY_BYTE_ARRAY;
        Thread currentThread = Thread.currentThread();
        String oldName = currentThread.getName();
        // The worker thread carries the task's name while it runs and gets its old name back on
        // both normal and failing exits.
        currentThread.setName(task.name);

        long delayNanos;
        try{
            delayNanos = task.runOnce();
        }catch(Throwable e){
            synchronized (taskRunner) {
                // A failing task is reported with -1, so afterRun never reschedules it.
                taskRunner.afterRun(task, -1L);
            }
            currentThread.setName(oldName);
            throw e;
        }

        synchronized (taskRunner) {
            taskRunner.afterRun(task, delayNanos);
        }
        currentThread.setName(oldName);
    }

    /**
     * Must be called while holding the lock, because the coordinator waits on the TaskRunner's
     * monitor.
     */
    public final Task nextTask(){
        byte[] ri = InternalUtil.EMPTY_BYTE_ARRAY;

        while(!this.readyQueues.isEmpty()){
            long now = this.backend.nanoTime();
            long minDelayNanos = Long.MAX_VALUE;
            boolean multipleReady = false;
            Task earliestNew = null;
            Iterator<TaskQueue> iterator = this.readyQueues.iterator();

            while(iterator.hasNext()){
                TaskQueue queue = iterator.next();
                Task candidate = queue.futureTasks.get(0);
                // Only the first future task of each ready queue is inspected. Example at now=100
                // with heads due at 90, 150 and 80: the first is taken, the second sets
                // minDelayNanos to 50, and the third sets multipleReady and ends the scan.
                long farthestDelayNanos = Math.max(0L, candidate.nextExecuteNanoTime - now);
                if(farthestDelayNanos > 0L){
                    minDelayNanos = Math.min(farthestDelayNanos, minDelayNanos);
                }else if(earliestNew != null){
                    multipleReady = true;
                    break;
                }else{
                    earliestNew = candidate;
                }
            }

            if(earliestNew != null){
                byte[] ricb = InternalUtil.EMPTY_BYTE_ARRAY;
                earliestNew.nextExecuteNanoTime = -1L;
                TaskQueue queue = earliestNew.queue;
                Intrinsics.checkNotNull(queue);
                queue.futureTasks.remove(earliestNew);
                this.readyQueues.remove(queue);
                queue.activeTask = earliestNew;
                this.runningQueues.add(queue);
                // Another worker is started if more than one task was due, or if ready queues
                // remain and no thread is coordinating for them.
                if(multipleReady || !this.coordinatorWaiting && !this.readyQueues.isEmpty()){
                    this.backend.execute(this.taskRunnable);
                }

                return earliestNew;
            }

            if(this.coordinatorWaiting){
                // Another thread is already coordinating; it is woken only when this scan found
                // work due sooner than the time it is waiting for.
                if(minDelayNanos < this.nextExecuteNanoTime - now){
                    this.backend.notifyCoordinator(this);
                }

                return null;
            }

            this.coordinatorWaiting = true;
            // Otherwise this thread becomes coordinator and waits out the shortest delay. The wait
            // releases the monitor so other threads can update queues, and the outer loop rescans
            // afterwards.
            this.nextExecuteNanoTime = now + minDelayNanos;

            try{
                this.backend.waitCoordinator(this, minDelayNanos);
            }catch(InterruptedException e){
                // An interrupt cancels the tasks of every queue; the flag is cleared in finally
                // either way.
                this.cancelAll();
            }finally{
                this.coordinatorWaiting = false;
            }
        }

        return null;
    }

    public final void cancelAll(){
        // The loops walk from the end, so removing ready entries by index does not shift entries
        // still to be visited. Running queues are cancelled but stay listed until afterRun removes
        // them.
        int index = this.runningQueues.size() - 1;
        if(index >= 0){
            while(true){
                int next = index - 1;
                this.runningQueues.get(index).cancelAll();
                if(next < 0){
                    break;
                }

                index = next;
            }
        }

        int readyIndex = this.readyQueues.size() - 1;
        if(readyIndex >= 0){
            while(true){
                int next = readyIndex - 1;
                TaskQueue queue = this.readyQueues.get(readyIndex);
                queue.cancelAll();
                if(queue.futureTasks.isEmpty()){
                    this.readyQueues.remove(readyIndex);
                }

                if(next < 0){
                    return;
                }

                readyIndex = next;
            }
        }
    }

    public final void updateQueue(TaskQueue queue){
        byte[] ri = InternalUtil.EMPTY_BYTE_ARRAY;
        // A queue with an active task is left alone, since afterRun will file it again; an idle
        // queue joins readyQueues once, with no duplicates, or leaves it when empty.
        if(queue.activeTask == null){
            if(!queue.futureTasks.isEmpty()){
                List<TaskQueue> readyList = this.readyQueues;
                if(!readyList.contains(queue)){
                    readyList.add(queue);
                }
            }else{
                this.readyQueues.remove(queue);
            }
        }

        // Then either the waiting coordinator is woken to rescan, or a worker is started to pick
        // up the change.
        if(this.coordinatorWaiting){
            this.backend.notifyCoordinator(this);
        }else{
            this.backend.execute(this.taskRunnable);
        }

    }

    public final TaskQueue newQueue(){
        int queueNumber;
        synchronized (this) {
            queueNumber = this.nextQueueName++;
        }
        return new TaskQueue(this, "Q" + queueNumber);
    }

    public static interface Backend{
        void execute(Runnable runnable);
        void notifyCoordinator(TaskRunner taskRunner);
        void waitCoordinator(TaskRunner taskRunner, long nanos) throws InterruptedException;
        long nanoTime();
    }

    public static final class Companion{
        public Companion(DefaultConstructorMarker marker){
        }
    }

    public static final class ThreadPoolBackend implements Backend{

        /**
         * No core threads, no upper bound and a SynchronousQueue hand-off: each execute reuses an
         * idle thread or creates a new one, and idle threads end after 60 seconds.
         */
        public final ThreadPoolExecutor executor;

        @Override
        public void execute(Runnable runnable){
            this.executor.execute(runnable);

        }

        @Override
        public void notifyCoordinator(TaskRunner taskRunner){
            taskRunner.notify();

        }

        @Override
        public void waitCoordinator(TaskRunner taskRunner, long nanos) throws InterruptedException{
            long ms = nanos / 1000000L;
            // Splits the delay for Object.wait(long, int): 2,500,000 ns gives ms = 2 and ns =
            // 500,000. A delay of 0 or less skips waiting.
            long ns = nanos - 1000000L * ms;
            if(ms > 0L || nanos > 0L){
                taskRunner.wait(ms, (int) ns);

            }
        }

        @Override
        public long nanoTime(){
            return System.nanoTime();
        }

        public ThreadPoolBackend(ThreadFactory threadFactory){
            this.executor =
                    new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), threadFactory);
        }
    }
}

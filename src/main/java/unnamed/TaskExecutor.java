/*
 * Provides four shared background executors, each running its tasks one at a time, in order, on at
 * most one thread. Each instance owns its own queue of up to 5000 pending tasks, so work on
 * different executors can run at the same time. Tasks are wrapped so that an Exception is logged
 * instead of escaping, and a task rejected because the queue is full is logged and dropped.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 功能：执行器
 */

public class TaskExecutor {

    /**
     * Four independent instances; nothing orders tasks across them.
     */
    public static TaskExecutor primaryExecutor = new TaskExecutor();
    public static TaskExecutor secondaryExecutor = new TaskExecutor();
    public static TaskExecutor tertiaryExecutor = new TaskExecutor();
    public static TaskExecutor quaternaryExecutor = new TaskExecutor();

    //获取线程池管理
    public ThreadPoolExecutor executor;

    public static TaskExecutor getPrimaryExecutor() {
        return primaryExecutor;
    }

    public static TaskExecutor getSecondaryExecutor() {
        return secondaryExecutor;
    }

    public static TaskExecutor getQuaternaryExecutor(){
        return quaternaryExecutor;
    }

    public static TaskExecutor getTertiaryExecutor() {
        return tertiaryExecutor;
    }

    /**
     * With zero core threads and a maximum of one, the single worker starts when the first task is
     * queued and exits after sixty idle seconds.
     */
    public TaskExecutor() {
        //实例化线程池
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>(5000);
        // 最多使用1个线程
        executor = new ThreadPoolExecutor(0, 1, 60 * 1000L,
                TimeUnit.MILLISECONDS, linkedBlockingQueue);
    }

    //提交任务
    public void execute(BackgroundTask task) {
        try {
            // BackgroundTask is passed where SafeRunnable expects a Runnable.
            executor.execute(new SafeRunnable(task));
        } catch (RejectedExecutionException e) {
            // The dropped task is never run and the caller is not told.
            Logcat.log("TaskThread", "addToQueue() Exception has happened!Form rejected execution");
        }
    }

    public static class SafeRunnable implements Runnable {
        public Runnable task;

        public SafeRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            // A null task is a no-op.
            if (task == null) {
                return;
            }
            try {
                // Only Exception is caught; an Error still propagates out of the worker.
                task.run();
            } catch (Exception e) {
                Logcat.log("TaskThread", "InnerTask : Exception has happened,From internal operations!");
            }
        }
    }

}

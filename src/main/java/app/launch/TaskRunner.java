/*
 * Runs one LaunchTask inside a trace section: it sets thread priority, blocks on the task's
 * dependencies, runs the task and its optional runnable, then, unless the task is both async and
 * waits on the main thread, marks it notified and, when a LaunchStarter was given, reports it done
 * and notifies its dependents.
 */
package app.launch;

import android.os.Process;

import androidx.core.os.TraceCompat;

import com.briverex.ticker.util.launchstarter.LaunchStarter;

public class TaskRunner implements Runnable {

    private LaunchTask task;

    private LaunchStarter callback;


    public TaskRunner(LaunchTask task, LaunchStarter callback) {
        this.task = task;
        this.callback = callback;
    }

    public TaskRunner(LaunchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        TraceCompat.beginSection(task.getClass().getSimpleName());
        // This changes the calling thread's priority, which stays in effect after run returns.
        Process.setThreadPriority(task.priority());
        task.setStarted(true);
        // 存在依赖任务，则需要阻塞等待
        task.awaitDependencies();
        task.setFinished(true);
        task.run();
        Runnable callbackRunnable = task.getRunnable();
        if (callbackRunnable != null) {
            callbackRunnable.run();
        }
        //异步&&在Android主线程等待的任务，此处不通知
        boolean needWait = task.isAsync() && task.isWaitOnMainThread();
        if (!needWait) {
            // 可启动任务下游任务
            task.setNotified(true);
            if (callback != null) {
                // 通知启动管理器任务已完成
                callback.markTaskDone(task);
                callback.notifyDependents(task);
            }
        }
        TraceCompat.endSection();
    }


}

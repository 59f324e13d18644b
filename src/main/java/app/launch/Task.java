/*
 * Contract for a startup task: run does the work, getExecutor supplies its executor, priority is a
 * thread priority limited by @IntRange from foreground to lowest, and getDependencies lists task
 * classes to wait for.
 */
package app.launch;

import android.os.Process;

import androidx.annotation.IntRange;

import java.util.List;
import java.util.concurrent.Executor;

public interface Task {
    Runnable getRunnable();

    /**
     * 设置结果回调.
     * @param callback 结果回调
     */
    void addCallback(TaskCallback callback);

    /**
     * 优先级
     */
    @IntRange(from = Process.THREAD_PRIORITY_FOREGROUND, to = Process.THREAD_PRIORITY_LOWEST)
    int priority();

    boolean isMainThreadOnly();

    boolean isWaitOnMainThread();

    /**
     * 依赖任务
     */
    List<Class<? extends LaunchTask>> getDependencies();

    /**
     * 是否异步执行
     */
    boolean isAsync();

    /**
     * 具体任务
     */
    void run();

    /**
     * 关联的线程池
     */
    Executor getExecutor();
}

/*
 * Base for startup tasks that TaskRunner executes: the constructor sizes a latch to the dependency
 * count, awaitDependencies blocks until releaseDependency has been called that many times, and
 * volatile flags record started, finished, notified and main-thread state across threads. By
 * default a task uses the shared default executor at background priority, with no dependencies, no
 * extra runnable, an addCallback that does nothing, and neither async nor main-thread-only.
 */
package app.launch;

import android.content.Context;
import android.os.Process;

import com.briverex.ticker.util.launchstarter.utils.LaunchExecutors;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public abstract class LaunchTask implements Task {

    /**
     * 依赖其他Task的数目.
     */
    private CountDownLatch latch;

    private Context context;

    //-----启动管理器运行的状态-----

    private volatile boolean started;

    private volatile boolean ran;

    private volatile boolean notified;

    //-----启动管理器运行的状态-----

    private volatile boolean mainThreadOnly;

    public LaunchTask() {
        // getDependencies runs inside this constructor, so a subclass override runs before that
        // subclass's own fields are set; null or an empty list gives a count of 0 and
        // awaitDependencies returns at once, while two dependency classes give 2 and need two
        // releaseDependency calls.
        latch = new CountDownLatch(getDependencies() == null ? 0 : getDependencies().size());
    }

    public Context getContext() {
        return context;
    }

    /**
     * Reads the flag set by setMainThreadOnly.
     */
    public boolean isMainThreadEnabled() {
        return mainThreadOnly;
    }

    public boolean isPostponed() {
        return false;
    }

    @Override
    public ExecutorService getExecutor() {
        return LaunchExecutors.getDefaultExecutor();
    }

    public void awaitDependencies() {
        try {
            // On interrupt the stack trace is printed and the method returns, so the caller goes
            // on.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void releaseDependency() {
        latch.countDown();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    /**
     * 优先级
     */
    @Override
    public int priority() {
        return Process.THREAD_PRIORITY_BACKGROUND;
    }

    public void setFinished(boolean ran) {
        this.ran = ran;
    }

    public void setMainThreadOnly(boolean mainThreadOnly) {
        this.mainThreadOnly = mainThreadOnly;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    @Override
    public Runnable getRunnable() {
        return null;
    }

    @Override
    public void addCallback(TaskCallback callback) {

    }

    @Override
    public boolean isWaitOnMainThread() {
        return false;
    }

    @Override
    public List<Class<? extends LaunchTask>> getDependencies() {
        return null;
    }

    @Override
    public boolean isMainThreadOnly() {
        return false;
    }

    @Override
    public boolean isAsync() {
        return false;
    }
}

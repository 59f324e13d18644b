/*
 * Single no-argument callback that Task.addCallback accepts.
 */
package app.launch;

public interface TaskCallback {
    void call();
}

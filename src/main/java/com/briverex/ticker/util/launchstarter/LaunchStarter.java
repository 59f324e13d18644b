/*
 * A singleton that orders launch tasks by their declared dependencies and runs them. init stores
 * the application context before start; add queues tasks, and start sorts them, hands each the
 * context and runs it inline or on its executor. markTaskDone and notifyDependents update the
 * shared pending list and the doneTasks set under one lock. doneTasks outlives a start, so a later
 * batch can depend on earlier tasks.
 */
package com.briverex.ticker.util.launchstarter;

import android.content.Context;

import app.launch.LaunchTask;
import app.launch.TaskRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs the app's launch tasks: each gets the application context and starts once the tasks it depends on are done.
 * Main-thread tasks run in order on the caller's thread, the others on their executor.
 */
public class LaunchStarter {
    /**
     * Static and set by init; start passes whatever is stored here to every task.
     */
    private static Context context;
    private static final LaunchStarter INSTANCE = new LaunchStarter();

    private final List<LaunchTask> tasks = new ArrayList<>();
    /** Started tasks, each waiting on its dependencies until they are done. */
    private final List<LaunchTask> pending = new ArrayList<>();
    /**
     * Holds classes, as dependencies are declared by class; kept across starts.
     */
    private final Set<Class<? extends LaunchTask>> doneTasks = new HashSet<>();

    public static void init(Context context) {
        LaunchStarter.context = context.getApplicationContext();
    }

    public static LaunchStarter getInstance() {
        return INSTANCE;
    }

    public LaunchStarter add(LaunchTask task) {
        tasks.add(task);
        return this;
    }

    public void start() {
        List<LaunchTask> sorted = sortByDependencies();
        // Cleared so that a later add and start only run the newly added tasks.
        tasks.clear();
        for (LaunchTask task : sorted) {
            task.setContext(context);
            if (task.isMainThreadOnly()) {
                // Runs synchronously in sorted order on the caller's thread before start moves on
                // to the next task.
                new TaskRunner(task, this).run();
            } else {
                task.getExecutor().execute(new TaskRunner(task, this));
            }
        }
    }

    /**
     * Removing the task from pending stops notifyDependents from visiting it; its class stays for
     * tasks sorted by later starts.
     */
    public synchronized void markTaskDone(LaunchTask task) {
        doneTasks.add(task.getClass());
        pending.remove(task);
    }

    public synchronized void notifyDependents(LaunchTask task) {
        for (LaunchTask waiting : pending) {
            if (waiting.getDependencies() != null && waiting.getDependencies().contains(task.getClass())) {
                waiting.releaseDependency();
            }
        }
    }

    /**
     * Orders the tasks so that each comes after the tasks it depends on. Dependencies done by an earlier start
     * release their dependents here, before any task of this start runs, so none is released twice.
     */
    private synchronized List<LaunchTask> sortByDependencies() {
        for (LaunchTask task : tasks) {
            if (task.getDependencies() == null) continue;
            for (Class<? extends LaunchTask> dependency : task.getDependencies()) {
                if (doneTasks.contains(dependency)) task.releaseDependency();
            }
        }
        pending.addAll(tasks);
        List<LaunchTask> sorted = new ArrayList<>();
        Set<Class<? extends LaunchTask>> placed = new HashSet<>(doneTasks);
        List<LaunchTask> left = new ArrayList<>(tasks);
        while (!left.isEmpty()) {
            boolean progress = false;
            for (LaunchTask task : new ArrayList<>(left)) {
                List<Class<? extends LaunchTask>> dependencies = task.getDependencies();
                // A task is placed when all its dependencies are placed, or when none of them is
                // still waiting in this batch. E.g. with B needing A and the order B, A, the first
                // pass skips B and places A, and the second pass places B.
                if (dependencies == null || placed.containsAll(dependencies) || !known(dependencies, left)) {
                    sorted.add(task);
                    placed.add(task.getClass());
                    left.remove(task);
                    progress = true;
                }
            }
            // A pass that places nothing means the remaining tasks wait only on each other, e.g. A
            // needs B and B needs A.
            if (!progress) throw new IllegalStateException("launch tasks depend on each other in a circle: " + left);
        }
        return sorted;
    }

    /**
     * True when any dependency is the class of a task still to be placed.
     */
    private static boolean known(List<Class<? extends LaunchTask>> dependencies, List<LaunchTask> left) {
        for (LaunchTask task : left) {
            if (dependencies.contains(task.getClass())) return true;
        }
        return false;
    }
}

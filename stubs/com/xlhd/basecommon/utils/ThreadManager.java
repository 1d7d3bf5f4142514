/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.utils.ThreadManager,
 * a shared background executor.
 */
package com.xlhd.basecommon.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadManager {

    private static volatile ThreadManager instance;

    private final ExecutorService executor;

    private ThreadManager() {
        AtomicInteger count = new AtomicInteger();
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "common-thread-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    /** Runs the task on a background thread. */
    public void setExecutors(Runnable runnable) {
        if (runnable != null) {
            executor.execute(runnable);
        }
    }
}

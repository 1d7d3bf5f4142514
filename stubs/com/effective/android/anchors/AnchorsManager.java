// Stands in for Anchors' AnchorsManager (com.effective.android.anchors): starts a project's
// tasks, async ones on worker threads and the others on the main thread in the order added;
// the tasks named by addAnchor have finished when start returns.
package com.effective.android.anchors;

import android.os.Handler;
import android.os.Looper;

import com.effective.android.anchors.task.Task;
import com.effective.android.anchors.task.project.Project;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts each task of a Project in list order: async ones on daemon worker threads, the others on
 * the main thread. Then it blocks until the tasks named by addAnchor finish. Unlike Anchors, no
 * task waits for another's dependencies.
 */
public class AnchorsManager {

    private static final AnchorsManager INSTANCE = new AnchorsManager();

    private final Set<String> anchorIds = new HashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "anchors-task");
        thread.setDaemon(true);
        return thread;
    });

    private AnchorsManager() {
    }

    public static AnchorsManager getInstance() {
        return INSTANCE;
    }

    /** Names tasks the next start waits for. */
    public synchronized AnchorsManager addAnchor(String... ids) {
        Collections.addAll(anchorIds, ids);
        return this;
    }

    public AnchorsManager start(Task task) {
        Set<String> anchors;
        synchronized (this) {
            anchors = new HashSet<>(anchorIds);
            anchorIds.clear();
        }
        List<Task> tasks = task instanceof Project ? ((Project) task).getTasks() : Collections.singletonList(task);
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        List<CountDownLatch> waits = new ArrayList<>();
        for (Task each : tasks) {
            boolean anchor = anchors.contains(each.getId());
            if (!each.isAsyncTask() && anchor && onMain) {
                each.execute();
                continue;
            }
            CountDownLatch done = new CountDownLatch(1);
            Runnable runnable = () -> {
                try {
                    each.execute();
                } finally {
                    done.countDown();
                }
            };
            if (each.isAsyncTask()) {
                executor.execute(runnable);
            } else {
                mainHandler.post(runnable);
            }
            if (anchor) {
                waits.add(done);
            }
        }
        for (CountDownLatch done : waits) {
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return this;
    }
}

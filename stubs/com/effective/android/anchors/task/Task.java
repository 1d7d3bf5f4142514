// Stands in for Anchors' Task (com.effective.android.anchors): one named start-up step, run on
// the main thread or, when async, on a worker thread.
package com.effective.android.anchors.task;

public abstract class Task {

    private final String id;
    private final boolean isAsyncTask;

    public Task(String id, boolean isAsyncTask) {
        this.id = id;
        this.isAsyncTask = isAsyncTask;
    }

    /** The step's work; name is the task id. */
    protected abstract void run(String name);

    public String getId() {
        return id;
    }

    public boolean isAsyncTask() {
        return isAsyncTask;
    }

    /** Runs the step, reporting (not rethrowing) its failure so the other steps go on. */
    public void execute() {
        try {
            run(id);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}

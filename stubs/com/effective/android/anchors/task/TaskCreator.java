// Stands in for Anchors' TaskCreator: makes a task from its name for a project's TaskFactory.
package com.effective.android.anchors.task;

public interface TaskCreator {
    Task createTask(String taskName);
}

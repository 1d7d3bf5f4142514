// Stands in for Anchors' Project: a named group of start-up tasks, in the order they were added
// (none of them depends on another), built with Project.Builder.
package com.effective.android.anchors.task.project;

import com.effective.android.anchors.task.Task;
import com.effective.android.anchors.task.TaskCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Project extends Task {

    private final List<Task> tasks;

    private Project(String name, List<Task> tasks) {
        super(name, false);
        this.tasks = Collections.unmodifiableList(tasks);
    }

    public List<Task> getTasks() {
        return tasks;
    }

    /** Runs the tasks one after another on the calling thread. */
    @Override
    protected void run(String name) {
        for (Task task : tasks) {
            task.execute();
        }
    }

    /** Makes the tasks a project refers to by name. */
    public static class TaskFactory {
        private final TaskCreator creator;

        public TaskFactory(TaskCreator creator) {
            this.creator = creator;
        }
    }

    public static class Builder {
        private final String name;
        private final TaskFactory factory;
        private final List<Task> tasks = new ArrayList<>();

        public Builder(String name, TaskFactory factory) {
            this.name = name;
            this.factory = factory;
        }

        public Builder add(Task task) {
            tasks.add(task);
            return this;
        }

        public Project build() {
            return new Project(name, new ArrayList<>(tasks));
        }
    }
}

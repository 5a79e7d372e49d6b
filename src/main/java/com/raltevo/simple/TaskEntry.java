/*
 * Immutable record pairing a Task with its priority and a ResultTarget.
 */
package com.raltevo.simple;

public final class TaskEntry {
    public final int priority;
    public final ResultTarget<?> target;
    public final Task task;

    public TaskEntry(Task task, int priority, ResultTarget<?> target) {
        this.task = task;
        this.priority = priority;
        this.target = target;
    }

}

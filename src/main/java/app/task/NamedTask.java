/*
 * Base for schedulable tasks. The name is checked for null, and it and the exclusive flag are
 * fixed at construction. The queue and scheduledAt fields stay writable: scheduledAt starts at -1
 * and queue starts null.
 */
package app.task;

import checks.ArgChecks;

public abstract class NamedTask {
    public final boolean exclusive;
    public final String name;
    public TaskQueue queue;
    public long scheduledAt;

    public NamedTask(String name, boolean exclusive) {
        ArgChecks.checkNotNull("name", name);
        this.name = name;
        this.exclusive = exclusive;
        this.scheduledAt = -1;
    }

    public abstract long execute();

    @Override
    public final String toString() {
        return this.name;
    }
}

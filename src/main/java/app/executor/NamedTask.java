package app.executor;

/**
 * Marks a task whose toString() name SerialExecutor compares to purge duplicates.
 */
public interface NamedTask {
}

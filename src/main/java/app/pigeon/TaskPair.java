package app.pigeon;

import app.promise.ResultPromise;

/** A pause report: the converter of a storage task and the promise its report goes to. */
public final class TaskPair {
    public final TaskConverter converter;
    public final ResultPromise promise;

    /**
     * Same shape as TaskArgs; this one carries the pause report.
     */
    public TaskPair(TaskConverter converter, ResultPromise promise) {
        this.converter = converter;
        this.promise = promise;
    }
}

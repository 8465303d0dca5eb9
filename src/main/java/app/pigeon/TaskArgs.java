package app.pigeon;

import app.promise.ResultPromise;

/** A resume report: the converter of a storage task and the promise its report goes to. */
public final class TaskArgs {
    public final TaskConverter converter;
    public final ResultPromise promise;

    /**
     * Same shape as TaskPair; this one carries the resume report.
     */
    public TaskArgs(TaskConverter converter, ResultPromise promise) {
        this.converter = converter;
        this.promise = promise;
    }
}

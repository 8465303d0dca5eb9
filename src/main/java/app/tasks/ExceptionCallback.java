package app.tasks;

import com.google.android.gms.tasks.Task;

/** Continues a finished task, turning its failure into the exception the caller sees. */
public interface ExceptionCallback {
    /**
     * Receives the task once it has finished and may throw any exception.
     */
    Object then(Task task) throws Exception;
}

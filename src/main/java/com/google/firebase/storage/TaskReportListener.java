package com.google.firebase.storage;

/** Hears about a storage task: the report's arguments and the task. */
public interface TaskReportListener {
    /**
     * Called with the report's arguments first and the task second.
     */
    void onReport(Object obj, Object obj2);
}

package com.google.firebase.storage;

/** A storage task's state: the path it transfers and how many of its bytes have moved. */
public class StorageTaskState {
    public final String path;
    /**
     * Bytes moved so far out of totalBytes; 512 of 2048 is a quarter done.
     */
    public final long bytesTransferred;
    public final long totalBytes;

    public StorageTaskState(String path, long bytesTransferred, long totalBytes) {
        this.path = path;
        this.bytesTransferred = bytesTransferred;
        this.totalBytes = totalBytes;
    }
}

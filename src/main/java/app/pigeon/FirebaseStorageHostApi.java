/*
 * Declares the storage operations the channel handler calls, one per method number. Each method
 * answers through its Result instead of a return value, so an implementation can reply after it
 * returns. Apps and references arrive as maps. The methods that start uploads or downloads take a
 * long handle, and taskPause, taskResume and taskCancel take a handle too.
 */
package app.pigeon;

import java.util.Map;

// app, reference, options and metadata travel as maps of their fields.
public interface FirebaseStorageHostApi {
    // Answers one call, later: its value, or the failure.
    interface Result {
        /**
         * The value is sent back as the single element of the reply list.
         */
        void success(Object value);

        /**
         * The failure is wrapped by the channel before it is sent.
         */
        void error(Throwable error);
    }

    void getReferencebyPath(Map app, String path, String bucket, Result result);

    void setMaxOperationRetryTime(Map app, long time, Result result);

    void setMaxUploadRetryTime(Map app, long time, Result result);

    void setMaxDownloadRetryTime(Map app, long time, Result result);

    void useStorageEmulator(Map app, String host, long port, Result result);

    void referenceDelete(Map app, Map reference, Result result);

    void referenceGetDownloadURL(Map app, Map reference, Result result);

    void referenceGetMetaData(Map app, Map reference, Result result);

    void referenceList(Map app, Map reference, Map options, Result result);

    void referenceListAll(Map app, Map reference, Result result);

    void referenceGetData(Map app, Map reference, long maxSize, Result result);

    /**
     * The handle is the same long number that the task pause, resume and cancel methods receive.
     */
    void referencePutData(Map app, Map reference, byte[] data, Map metadata, long handle, Result result);

    void referencePutString(Map app, Map reference, String data, long format, Map metadata, long handle, Result result);

    void referencePutFile(Map app, Map reference, String filePath, Map metadata, long handle, Result result);

    void referenceDownloadFile(Map app, Map reference, String filePath, long handle, Result result);

    void referenceUpdateMetadata(Map app, Map reference, Map metadata, Result result);

    void taskPause(Map app, long handle, Result result);

    void taskResume(Map app, long handle, Result result);

    void taskCancel(Map app, long handle, Result result);
}

package pathprovider;

import java.util.List;

/**
 * PathProviderHandler numbers these methods 0 to 6 in the order declared here.
 */
public interface PathProviderApi {
    String getTemporaryPath();

    String getApplicationSupportPath();

    String getApplicationDocumentsPath();

    String getApplicationCachePath();

    String getExternalStoragePath();

    List<String> getExternalCachePaths();

    // directory is the index of the storage directory kind (root, music, podcasts, ...).
    List<String> getExternalStoragePaths(int directory);
}

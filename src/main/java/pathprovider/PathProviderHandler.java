/*
 * Serves a channel call by running the one PathProviderApi method picked by the number given at
 * construction, and returns that method's result as the reply value.
 */
package pathprovider;

import app.telemetry.MessageChannel;

import java.util.List;

// Numbers 0 to 6: temporary, support, documents, cache, external storage, external cache paths, external storage paths.
public class PathProviderHandler extends MessageChannel.ApiHandler<PathProviderApi> {
    public PathProviderHandler(PathProviderApi api, int method) {
        super(api, method);
    }

    @Override
    protected Object call(List args) {
        // Only the default branch reads args, and any number outside 0 to 5 reaches it; for
        // example, method 6 with args [2] calls getExternalStoragePaths(2).
        switch (method) {
            case 0:
                return api.getTemporaryPath();
            case 1:
                return api.getApplicationSupportPath();
            case 2:
                return api.getApplicationDocumentsPath();
            case 3:
                return api.getApplicationCachePath();
            case 4:
                return api.getExternalStoragePath();
            case 5:
                return api.getExternalCachePaths();
            default:
                return api.getExternalStoragePaths((Integer) args.get(0));
        }
    }
}

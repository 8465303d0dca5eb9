/*
 * Turns one incoming channel call into a call on the event dispatcher, using the method number
 * fixed at construction. The argument list is read by position and each element is cast to the
 * type that method takes.
 */
package app.bridge;

import app.telemetry.EventDispatcher;
import app.telemetry.MessageChannel;

import java.util.List;
import java.util.Map;

// Numbers 0 to 4: canLaunchUrl, launchUrl, openUrlInApp, supportsCustomTabs, closeWebView.
public class UrlLauncherHandler extends MessageChannel.ApiHandler<EventDispatcher> {
    public UrlLauncherHandler(EventDispatcher api, int method) {
        super(api, method);
    }

    @Override
    protected Object call(List args) {
        switch (method) {
            case 0:
                return api.canLaunchUrl((String) args.get(0));
            case 1:
                return api.launchUrl((String) args.get(0), (Map) args.get(1));
            case 2:
                // The middle argument must arrive as a Boolean; a null or other type fails the
                // cast or the unboxing.
                return api.openUrlInApp((String) args.get(0), (Boolean) args.get(1), (Map) args.get(2));
            case 3:
                return api.supportsCustomTabs();
            // Every number not matched above, not only 4, closes the web view, and the answer is
            // null.
            default:
                api.closeWebView();
                return null;
        }
    }
}

package app.telemetry;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Also the AES-GCM key builder: it collects and builds a key as a KeysetEntry does.
public class EventDispatcher extends KeysetEntry {
    public static EventDispatcher instance;

    // Analytics events waiting to be sent, in the order they were submitted.
    public final List pending = new ArrayList();

    public EventDispatcher() {
        // Kind 0 builds the dispatcher role, while the two-argument constructor builds the key
        // builder.
        super(0);
    }

    // The key builder's kind (17) and flag pick the role only; the builder keeps neither.
    public EventDispatcher(int kind, boolean flag) {
        super(kind);
    }

    /**
     * Created lazily under the class lock, so concurrent first calls share one dispatcher.
     */
    public static synchronized EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    /**
     * Synchronized because pending is a plain ArrayList shared by all callers.
     */
    public final synchronized void submit(AnalyticsEvent event) {
        pending.add(event);
    }

    // url_launcher: a url can be launched when an activity other than the system fallback views it.
    public boolean canLaunchUrl(String url) {
        ComponentName component = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .resolveActivity(AppContext.context.getPackageManager());
        // A null component means no activity handles the intent at all.
        return component != null
                && !"{com.android.fallback/com.android.fallback.Fallback}".equals(component.toShortString());
    }

    public boolean launchUrl(String url, Map headers) {
        return view(url, headers, false);
    }

    // Opens in a custom tab when allowed and a browser offers them, else in the browser.
    public boolean openUrlInApp(String url, boolean allowCustomTab, Map headers) {
        return view(url, headers, allowCustomTab && supportsCustomTabs());
    }

    public boolean supportsCustomTabs() {
        return !AppContext.context.getPackageManager()
                .queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0).isEmpty();
    }

    // The in-app web view closes on this broadcast.
    public void closeWebView() {
        AppContext.context.sendBroadcast(new Intent("close action"));
    }

    private boolean view(String url, Map headers, boolean customTab) {
        // NEW_TASK is needed because the context here need not be an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle headerBundle = new Bundle();
        if (headers != null) {
            for (Object key : headers.keySet()) {
                // A non-String key or value throws ClassCastException here, before anything is
                // launched.
                headerBundle.putString((String) key, (String) headers.get(key));
            }
        }
        intent.putExtra(Browser.EXTRA_HEADERS, headerBundle);
        if (customTab) {
            Bundle session = new Bundle();
            // The session extra is present even with a null binder, and its presence marks a
            // custom tab request.
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session);
        }
        try {
            AppContext.context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

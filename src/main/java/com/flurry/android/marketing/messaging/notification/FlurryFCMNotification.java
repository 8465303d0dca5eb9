/*
 * Keeps one lazily made shared instance that holds notification listeners by name and an ordered
 * list of filters; getInstance locks on the class, while both removals lock on the instance.
 */
package com.flurry.android.marketing.messaging.notification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Push notification handling: the listeners by name and the filters notifications pass through.
 */
public final class FlurryFCMNotification {
    public static FlurryFCMNotification instance;

    public final Map<String, Object> listeners = new HashMap<>();
    /**
     * remove takes out only the first matching filter, so a filter added twice is still present
     * once after one removal.
     */
    public final List<String> filters = new ArrayList<>();

    public static synchronized FlurryFCMNotification getInstance() {
        if (instance == null) {
            instance = new FlurryFCMNotification();
        }
        return instance;
    }

    public synchronized void removeNotificationListener(String name) {
        listeners.remove(name);
    }

    public synchronized void removeNotificationFilter(String filter) {
        filters.remove(filter);
    }
}

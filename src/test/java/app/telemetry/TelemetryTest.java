/*
 * Tests telemetry parts: a cold-start tracker, a connectivity monitor fed by network and signal
 * callbacks, report tasks and report bodies, streaming error handling and marketing teardown.
 * setUp clears the Reporter singleton field before reading logged, sets the shared AppContext,
 * grants the network-state permission and makes the active network Wi-Fi. Components that work off
 * the calling thread are awaited with flush, which queues a countdown through runAsync and waits
 * for it.
 */
package app.telemetry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.net.*;
import android.telephony.*;
import callbacks.StateCallback;
import com.flurry.android.marketing.core.FlurryMarketingCoreModule;
import com.flurry.android.marketing.messaging.notification.FlurryFCMNotification;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {
    static final String NET = "android.permission.ACCESS_NETWORK_STATE";
    Application app = RuntimeEnvironment.getApplication();
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    List<Event> logged;

    @Before
    public void setUp() {
        AppContext.context = app;
        // The singleton field is cleared before getInstance, so logged is taken from the instance
        // this test uses.
        Reporter.instance = null;
        logged = Reporter.getInstance().events;
        shadowOf(app).grantPermissions(NET);
        transport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Replaces the active network's capabilities with ones holding the single given transport
     * type.
     */
    void transport(int t) {
        var caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(t);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    static void flush(BaseComponent c) throws Exception {
        var done = new CountDownLatch(1);
        c.runAsync(done::countDown);
        // Fails the test if the queued runnable has not run within nine seconds.
        assertTrue(done.await(9, TimeUnit.SECONDS));
    }

    @Test
    public void coldStartTimingsAreLoggedOnce() {
        var mi = new ActivityManager.MemoryInfo();
        mi.totalMem = 5000;
        mi.availMem = 1000;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(mi);
        var t = ColdStartTracker.getInstance();
        // The start time is moved two seconds back, so the logged d value must be at least 2000; m
        // is 4000, total memory 5000 minus available 1000.
        t.startTime = System.nanoTime() - 2_000_000_000L;
        t.captureTimings(app, "d", "m", "h");
        t.flushTimings();
        // The second flush logs nothing more, so exactly one event is recorded and the timings are
        // empty afterwards.
        t.flushTimings();
        Event e = logged.get(0);
        assertTrue(logged.size() == 1 && e.name.equals("Flurry.ColdStartTime") && t.timings.isEmpty());
        assertTrue(Long.parseLong((String) e.params.get("d")) >= 2000 && e.params.get("m").equals("4000"));
    }

    @Test
    public void monitorPublishesNetworkAndSignalChanges() throws Exception {
        var lc = new Lifecycle();
        var m = new ConnectivityMonitor(lc);
        List<NetworkSnapshot> seen = new ArrayList<>();
        m.observers.add(v -> seen.add((NetworkSnapshot) v));
        m.onAttach(new Session());
        flush(m);
        assertTrue(shadowOf(cm).getNetworkCallbacks().contains(m.callback));
        // The Wi-Fi network from setUp is published with transport value 3.
        assertEquals(3, seen.get(0).transport);
        m.callback.onAvailable(cm.getActiveNetwork());
        flush(m);
        // Reporting the same network again publishes nothing new, so seen stays at one.
        assertEquals(1, seen.size());
        transport(NetworkCapabilities.TRANSPORT_CELLULAR);
        m.callback.onAvailable(cm.getActiveNetwork());
        flush(m);
        // After switching to cellular, the new snapshot carries transport value 4.
        assertEquals(4, seen.get(1).transport);

        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Op");
        var l = SignalStrengthListener.instance;
        // lastUpdate is reset to 0 so a signal change can publish; two changes in a row add only
        // one snapshot, taking seen from two to three.
        l.lastUpdate = 0;
        l.onSignalStrengthsChanged(new SignalStrength());
        l.onSignalStrengthsChanged(new SignalStrength());
        flush(m);
        assertTrue(seen.size() == 3 && seen.get(2).operatorName.equals("Op") && seen.get(2).cellId == 0);

        shadowOf(app).denyPermissions(NET);
        var off = new ConnectivityMonitor(lc);
        // Without the permission, the new monitor reports connected with transport 1 and does not
        // subscribe, so the lifecycle still holds only the first monitor.
        assertTrue(off.connected && off.transport == 1 && lc.subscribers.size() == 1 && lc.subscribers.get(0).component == m);
    }

    @Test
    public void reportTaskSendsThenCounts() {
        int before = Utils.eventsLogged;
        new ReportTask("k", 2, new HashMap(Map.of("a", "b")), true, false, "s", 5, 9).run();
        // The first task's JSON body, the last one in the outbox, must carry its params map.
        assertTrue(EventSender.outbox.get(EventSender.outbox.size() - 1).contains("\"params\":{\"a\":\"b\"}"));
        new ReportTask("k", 2, new HashMap(), true, true, "s", 5, 9).run();
        // Across both runs eventsLogged rises by exactly one.
        assertEquals(before + 1, Utils.eventsLogged);
    }

    @Test
    public void userPropertyGetsNextSequenceId() {
        var pending = EventDispatcher.getInstance().pending;
        int next = UserPropertyEvent.sequence.get() + 1;
        new UserPropertyReportTask("color", List.of("red"), 1).run();
        EventRecord r = (EventRecord) ((UserPropertyEvent) pending.get(pending.size() - 1)).report;
        // The record's id must be one past the sequence value read before the run, with the values
        // kept and ttlSeconds of 2.
        assertTrue(r.id == next && r.values.equals(List.of("red")) && r.ttlSeconds == 2);
    }

    @Test
    public void reportBodiesAndCodes() throws Exception {
        // The second argument selects the key, 0 for the timezone and 1 for the demo user id; a
        // null value gives an empty body.
        assertEquals("UTC", new SessionAttributeReport("UTC", 0).toJson().get("fl.timezone.value"));
        assertEquals("u", new SessionAttributeReport("u", 1).toJson().get("fl.demo.userid"));
        assertEquals(0, new SessionAttributeReport(null, 1).toJson().length());
        var v = new VariantReport(1).toJson();
        assertTrue(v.getBoolean("fl.background.enabled") && v.get("fl.sdk.version.code").equals("14040000"));
        assertSame(ErrorCode.ANALYTICS_ERROR, new ErrorReport(null).getErrorCode());
        assertSame(ErrorCode.USER_PROPERTY, new UserPropertyEvent(null).getErrorCode());
    }

    @Test
    public void sessionReportHandsFlagToSession() throws Exception {
        var r = new SessionReport();
        r.sessionId = "s9";
        r.trackingEnabled = true;
        var s = new Session();
        r.onAttach(s);
        flush(r);
        assertTrue(s.flag.name.equals("s9") && s.flag.enabled);
    }

    @Test
    public void streamingErrorsAndStates() {
        var on = TelemetryCore.getInstance().settings.streamingActive;
        on.set(false);
        new StreamingErrorTask(new streaming.StreamingCall(), 503, "busy", 0).run();
        // While streaming is inactive, the HTTP error code is saved to shared preferences; once
        // active, it is logged as an event param instead.
        assertEquals(503, app.getSharedPreferences(Preferences.NAME, 0).getInt("last_streaming_http_error_code", 0));
        on.set(true);
        new StreamingErrorTask(new streaming.StreamingCall(), 500, "down", 0).run();
        assertEquals("500", logged.get(0).params.get("http_error_code"));

        var calls = new StringBuilder();
        StateCallback cb = new StateCallback() {
            public void onStart() { calls.append("a"); }
            public void onStop() { calls.append("o"); }
            public void onResult(Object r) { calls.append(r); } };
        var tracker = new StateTracker();
        tracker.result = "r";
        for (int state = 0; state < 4; state++) new StreamingErrorTask(tracker, state, cb, 1).run();
        // States 0 to 3 drive the callback; aor means one start, one stop and one result, so one
        // of the four states calls nothing.
        assertEquals("aor", calls.toString());
    }

    @Test
    public void marketingTeardownAndSender() {
        var n = FlurryFCMNotification.getInstance();
        n.listeners.put("flurryMarketing", "l");
        n.filters.add("f");
        MarketingConfig.notificationFilter = "f";
        var mm = new MarketingManager() { };
        FlurryMarketingCoreModule core = mm.coreModule = new FlurryMarketingCoreModule();
        // destroy must remove the marketing listener and the configured filter, destroy the core
        // module and null the manager's reference to it.
        mm.destroy();
        assertTrue(n.listeners.isEmpty() && n.filters.isEmpty() && core.destroyed && mm.coreModule == null);

        var c = new SenderConfig();
        var s = new AbstractSender(c, true) { };
        // The sender keeps the given config and the autoSend flag passed to its constructor.
        assertTrue(s.config == c && s.autoSend);
    }
}

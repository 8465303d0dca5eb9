/*
 * Checks the PigeonChannels setUp methods that bind host API objects to BinaryMessenger channels
 * named dev.flutter.pigeon plus API and method. Each channel is driven by sending an encoded
 * argument list and decoding the reply. fake builds a dynamic proxy for any API interface that
 * records each call and answers with the method name in a shape that fits the return type, so
 * every reply can be traced to the method that handled it. Other tests cover codec round trips and
 * exact bytes, event posting through a Handler, and small text and name helpers.
 */
package app.pigeon;

import static app.pigeon.PigeonChannels.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.os.*;
import android.provider.Browser;
import app.storage.SharedPreferencesApi;
import app.telemetry.AppContext;
import app.telemetry.EventDispatcher;
import events.EventSink;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;
import messaging.BinaryMessenger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pathprovider.PathProviderApi;
import pathprovider.PathProviderCodec;

@RunWith(RobolectricTestRunner.class)
public class PigeonChannelsTest {
    static final PathProviderCodec CODEC = PathProviderCodec.INSTANCE;
    /**
     * Each entry is the method name followed by its argument list, or by [] when the method had no
     * arguments.
     */
    final List<String> calls = new ArrayList<>();

    // Records each call and answers with the method's name.
    <T> T fake(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
            calls.add(m.getName() + (a == null ? "[]" : asList(a)));
            // Methods that take a Result callback as their last argument are completed with the
            // method name, so the channel still sends a reply.
            if (a != null && a[a.length - 1] instanceof FirebaseStorageHostApi.Result) {
                ((FirebaseStorageHostApi.Result) a[a.length - 1]).success(m.getName());
            }
            Class<?> r = m.getReturnType();
            // Booleans answer true, Strings the name, Lists a one-element list of the name and
            // Maps a single k entry; any other return type gets null.
            return r == boolean.class ? true : r == String.class ? m.getName()
                    : r == List.class ? asList(m.getName()) : r == Map.class ? Map.of("k", m.getName()) : null;
        });
    }

    /**
     * The reply is written into the array by the callback, and send returns it at once, so it is
     * null unless the messenger replied synchronously.
     */
    static Object send(BinaryMessenger m, String name, Object... args) {
        Object[] reply = new Object[1];
        m.send("dev.flutter.pigeon." + name, CODEC.encodeMessage(asList(args)), r -> reply[0] = CODEC.decodeMessage(r));
        return reply[0];
    }

    @Test
    public void pathProviderChannels() {
        var m = new BinaryMessenger();
        setUpPathProviderApi(m, fake(PathProviderApi.class));
        String api = "path_provider_android.PathProviderApi.get";
        for (String name : "TemporaryPath ApplicationSupportPath ApplicationDocumentsPath ApplicationCachePath ExternalStoragePath".split(" ")) {
            // Each single-path getter replies with a one-element list wrapping the proxy's
            // returned name.
            assertEquals(asList("get" + name), send(m, api + name));
        }
        // List-returning methods reply with a list that wraps the proxy's own list.
        assertEquals(asList(asList("getExternalCachePaths")), send(m, api + "ExternalCachePaths"));
        assertEquals(asList(asList("getExternalStoragePaths")), send(m, api + "ExternalStoragePaths", 3));
        // Index 6 is the seventh call, so the int argument 3 reached getExternalStoragePaths
        // intact.
        assertEquals("getExternalStoragePaths[3]", calls.get(6));
        // Seven distinct queue values show that each path channel got its own queue.
        assertEquals(7, new HashSet<>(m.queues.values()).size());
        // Setting up with a null API unregisters every handler on the messenger.
        setUpPathProviderApi(m, null);
        assertTrue(m.handlers.isEmpty());
    }

    @Test
    public void sharedPreferencesChannels() {
        var m = new BinaryMessenger();
        setUpSharedPreferencesApi(m, fake(SharedPreferencesApi.class));
        List<String> list = asList("x");
        String api = "shared_preferences_android.SharedPreferencesApi.";
        // Each case is a method name followed by its arguments; clear passes an explicit null as
        // its second argument.
        Object[][] cases = {{"remove", "k"}, {"setBool", "k", true}, {"setString", "k", "s"}, {"setInt", "k", 7},
                {"setDouble", "k", 1.5}, {"setEncodedStringList", "k", "e"}, {"setDeprecatedStringList", "k", list},
                {"clear", "p", null}};
        for (Object[] c : cases) {
            Object[] args = Arrays.copyOfRange(c, 1, c.length);
            assertEquals(asList(true), send(m, api + c[0], args));
            // The last recorded call must be the name plus the same argument list, which shows
            // arguments are forwarded in order.
            assertEquals(c[0] + asList(args).toString(), calls.get(calls.size() - 1));
        }
        assertEquals(asList(Map.of("k", "getAll")), send(m, api + "getAll", "p", list));
        // Passing a String where setBool expects a Boolean produces an error reply listing the
        // exception class, its simple name and a Cause and Stacktrace text, rather than throwing
        // to the sender.
        List<?> error = (List<?>) send(m, api + "setBool", "k", "s");
        assertEquals(asList("java.lang.ClassCastException", "ClassCastException", "Cause: null, Stacktrace: "),
                asList(error.get(0).toString().split(":")[0], error.get(1), error.get(2).toString().substring(0, 25)));
        // All shared-preferences channels share one queue value.
        assertEquals(1, new HashSet<>(m.queues.values()).size());
    }

    @Test
    public void urlLauncherChannels() {
        var app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        var m = new BinaryMessenger();
        setUpUrlLauncherApi(m, new EventDispatcher());
        String api = "url_launcher_android.UrlLauncherApi.", url = "https://a.test/";
        // No activity resolves the URL yet, so the answer is false; after a ResolveInfo is
        // registered for a VIEW intent on it, the answer is true.
        assertEquals(asList(false), send(m, api + "canLaunchUrl", url));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "b";
        info.activityInfo.name = "b.V";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
        assertEquals(asList(true), send(m, api + "canLaunchUrl", url));
        assertEquals(asList(true), send(m, api + "launchUrl", url, Map.of("h", "v")));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(url, started.getDataString());
        // The header map reaches the started activity as a Bundle under Browser.EXTRA_HEADERS.
        assertEquals("v", started.getBundleExtra(Browser.EXTRA_HEADERS).getString("h"));
        assertEquals(asList(true), send(m, api + "openUrlInApp", url, true, Map.of()));
        assertEquals(url, shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(asList(false), send(m, api + "supportsCustomTabs"));
        // closeWebView replies with a single null element and sends a broadcast whose action is
        // close action.
        assertEquals(asList((Object) null), send(m, api + "closeWebView"));
        assertEquals("close action", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void firebaseStorageChannels() {
        var m = new BinaryMessenger();
        setUpFirebaseStorageHostApi(m, fake(FirebaseStorageHostApi.class));
        // Nineteen handlers are expected, one per storage method channel.
        assertEquals(19, m.handlers.size());
        var app = Map.of("name", "a");
        String api = "firebase_storage_platform_interface.FirebaseStorageHostApi.";
        assertEquals(asList("getReferencebyPath"), send(m, api + "getReferencebyPath", app, "p", null));
        assertEquals(asList("referencePutData"), send(m, api + "referencePutData", app, app, new byte[]{1}, null, 4));
        assertEquals(asList("taskCancel"), send(m, api + "taskCancel", app, 4L));
        // taskPause given a String where another type is expected replies with a
        // ClassCastException error instead of calling the API.
        List<?> error = (List<?>) send(m, api + "taskPause", app, "x");
        assertEquals("ClassCastException", error.get(1));
        setUpFirebaseStorageHostApi(m, null);
        assertTrue(m.handlers.isEmpty());
    }

    @Test
    public void codecRoundTrips() {
        // The map mixes int, long, double, null and both booleans with non-ASCII text, and the
        // list adds a 300-character string, a negative int and the long minimum, so each value
        // type and size is covered.
        Map<?, ?> map = Map.of("k", asList(1, 2L, 2.5, null, true, false), 3, "\u00e9\u20ac");
        String text = "x".repeat(300);
        List<?> back = (List<?>) CODEC.decodeMessage(CODEC.encodeMessage(asList(map, text, -7, Long.MIN_VALUE, new byte[]{1, 2})));
        assertEquals(asList(map, text, -7, Long.MIN_VALUE), back.subList(0, 4));
        // The byte array is compared separately because List equality compares arrays by identity,
        // not by content.
        assertArrayEquals(new byte[]{1, 2}, (byte[]) back.get(4));
        ByteBuffer buffer = CODEC.encodeMessage(asList("a", 1.0));
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        // Pins the exact encoded bytes of a two-element list, so any change to the wire format
        // fails here.
        assertArrayEquals(new byte[]{12, 2, 7, 1, 'a', 6, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xf0, 0x3f}, bytes);
    }

    @Test
    public void postEventRunsOnHandlersLooper() {
        EventSink sink = new EventSink();
        var stats = new HashMap<String, Object>();
        postEvent(sink, "done", stats, new Handler(Looper.getMainLooper()));
        // postEvent only posts to the handler, so the sink stays empty until the main looper runs.
        assertNull(sink.method);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("done", sink.method);
        assertSame(stats, sink.arguments);
    }

    @Test
    public void nameAndTextHelpers() {
        assertTrue(isFinished(6));
        assertFalse(isFinished(5));
        assertEquals(-1, toSign(2));
        assertEquals("item[3]", formatIndexed(3, "item[", "]"));
        StringBuilder builder = new StringBuilder("n=");
        assertEquals("n=java.lang.String", appendCanonicalName(String.class, builder));
        // The same builder is reused, so the canonical name appended earlier stays in front of
        // 5ms.
        assertEquals("n=java.lang.String5ms", appendIntAndString(builder, 5, "ms"));
        // A null part is rendered as the text null.
        assertEquals("abnulld", concat4("a", "b", null, "d"));
        assertEquals("abcde", concat5("a", "b", "c", "d", "e"));
        // workStateName(7) returns null, which String.join writes as null among the other names.
        assertEquals("SUCCEEDED null CHILD_MOVED V2 PLAINTEXT OUTBOUND TEMPORARILY_UNMETERED", String.join(" ", workStateName(3),
                workStateName(7), databaseEventTypeName(3), apiVersionName(2), connectionModeName(2), directionName(2), networkTypeName(6)));
    }
}

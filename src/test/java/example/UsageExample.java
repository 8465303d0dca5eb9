/*
 * Shows a host using three parts of the program in order. It registers the url_launcher channels
 * on a messenger and sends one canLaunchUrl message through them. It then parses an AES-GCM key
 * from its serialized proto form and prints the parameters. Last, it logs a user property and
 * reads the event that the dispatcher queued for it.
 */
package example;

import app.crypto.Key;
import app.crypto.aead.AesGcmParameters;
import app.crypto.keyset.SwitchingCallback;
import app.pigeon.PigeonChannels;
import app.proto.OutputPrefixType;
import app.serialization.SerializedKey;
import app.telemetry.AppContext;
import app.telemetry.EventDispatcher;
import app.telemetry.EventRecord;
import app.telemetry.UserPropertyEvent;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import java.util.Collections;
import java.util.List;
import messaging.BinaryMessenger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import app.bridge.UrlLauncherCodec;

/** The host's part: a messenger, the url_launcher channels, a key to parse and a user property to log. */
@RunWith(RobolectricTestRunner.class)
public class UsageExample {
    @Test
    public void run() throws Exception {
        // This is set before anything else, so that later code reading AppContext.context finds
        // the Robolectric application.
        AppContext.context = RuntimeEnvironment.getApplication();
        BinaryMessenger messenger = new BinaryMessenger();
        PigeonChannels.setUpUrlLauncherApi(messenger, new EventDispatcher());
        System.out.println("Set up " + messenger.handlers.size() + " url_launcher channels");
        String url = "https://example.com/";
        // The URL is encoded as a one-element argument list. The reply callback decodes the answer
        // with the same codec and prints it.
        messenger.send("dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl",
                UrlLauncherCodec.INSTANCE.encodeMessage(Collections.singletonList(url)),
                reply -> System.out.println("canLaunchUrl(" + url + ") replied " + UrlLauncherCodec.INSTANCE.decodeMessage(reply)));

        // The key value is the 16 UTF-8 bytes of this string.
        AesGcmKey proto = AesGcmKey.newBuilder().setKeyValue(ByteString.copyFromUtf8("0123456789abcdef")).build();
        // The key is serialized with the TINK output prefix and id 42. The cast below needs
        // parseKey to yield AES-GCM parameters, or it throws ClassCastException.
        Key key = new SwitchingCallback(10).parseKey(new SerializedKey("type.googleapis.com/google.crypto.tink.AesGcmKey",
                proto.toByteString(), OutputPrefixType.TINK, 42));
        AesGcmParameters parameters = (AesGcmParameters) key.parameters;
        System.out.println("Parsed an AES-GCM key: key size " + parameters.keySize + ", IV size " + parameters.ivSize
                + ", tag size " + parameters.tagSize + ", variant " + parameters.variant + ", id " + key.idRequirement);

        UserPropertyEvent.logValue("favorite_color", "green", 60);
        List pending = EventDispatcher.getInstance().pending;
        // The just-logged event is taken as the last entry of the pending list. An empty list
        // would make get(-1) throw.
        EventRecord record = (EventRecord) ((UserPropertyEvent) pending.get(pending.size() - 1)).report;
        System.out.println("The dispatcher received user property #" + record.id + " " + record.name + "=" + record.values
                + " (ttl " + record.ttlSeconds + " s)");
    }
}

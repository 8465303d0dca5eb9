package channel;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.storage.TaggedRunnable;

/** A method-channel result; one made with a delegate answers through it on the main thread. */
public class MethodChannelResult {
    public final Object delegate;

    public MethodChannelResult(Object delegate) {
        this.delegate = delegate;
    }

    public void success(Object result) {
        // Posted to the main looper, so success returns before the result is delivered, from any
        // calling thread.
        new Handler(Looper.getMainLooper()).post(new TaggedRunnable(23, this, result));
    }
}

/*
 * Fetches the emoji font in the background. The executor is read under the lock, and on that
 * executor the content provider at the authority is asked for the font's id. The matching file is
 * then streamed into memory and given to the callback as a ByteBuffer. Any throwable inside the
 * task, including an empty query result, goes to the callback's onFailed instead.
 */
package emoji;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/** Loads the emoji font from its provider on the executor, as the font file's bytes. */
public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    public final Context context;
    public final String authority;

    public FontMetadataLoader(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    @Override
    public void load(LoaderCallback callback) {
        Executor run;
        // Reading under the lock makes a value set from another thread visible; it must be set
        // before load, as execute on null throws.
        synchronized (lock) {
            run = executor;
        }
        run.execute(() -> {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = Uri.parse("content://" + authority);
            try (Cursor cursor = resolver.query(uri, new String[]{"_id"}, "query = ?",
                    new String[]{"emojicompat-emoji-font"}, null)) {
                // No first row means the provider has no matching font.
                if (!cursor.moveToFirst()) {
                    throw new IllegalStateException("fetchFonts failed (empty result)");
                }
                ByteArrayOutputStream font = new ByteArrayOutputStream();
                // The file is addressed as file/ plus the first row's _id under the same
                // authority.
                try (InputStream in = resolver.openInputStream(Uri.withAppendedPath(uri, "file/" + cursor.getLong(0)))) {
                    byte[] buffer = new byte[8192];
                    // Copies 8192 bytes at most per read until read returns -1 at end of stream.
                    for (int n; (n = in.read(buffer)) != -1;) {
                        font.write(buffer, 0, n);
                    }
                }
                callback.onLoaded(ByteBuffer.wrap(font.toByteArray()));
            } catch (Throwable t) {
                callback.onFailed(t);
            }
        });
    }
}

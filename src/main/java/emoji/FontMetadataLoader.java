package emoji;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/** Loads the emoji font from a font provider on the executor; the metadata is the font file's bytes. */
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
        synchronized (lock) {
            run = executor;
        }
        run.execute(() -> {
            try {
                Uri files = Uri.parse("content://" + authority + "/file");
                long id;
                try (Cursor cursor = context.getContentResolver().query(Uri.parse("content://" + authority),
                        new String[]{"_id"}, "query = ?", new String[]{"emojicompat-emoji-font"}, null)) {
                    if (cursor == null || !cursor.moveToFirst()) {
                        throw new RuntimeException("fetchFonts failed (empty result)");
                    }
                    id = cursor.getLong(0);
                }
                ByteArrayOutputStream font = new ByteArrayOutputStream();
                try (InputStream in = context.getContentResolver().openInputStream(Uri.withAppendedPath(files, String.valueOf(id)))) {
                    byte[] buffer = new byte[8192];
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

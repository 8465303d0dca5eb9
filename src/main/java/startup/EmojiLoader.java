package startup;

import android.content.Context;

/** Loads the emoji font in the background for the given context. */
public class EmojiLoader {
    public final Context context;

    /**
     * The context is stored as given; nothing is checked here.
     */
    public EmojiLoader(Context context) {
        this.context = context;
    }
}

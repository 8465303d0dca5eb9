package X2;

import U2.k_2;
import U2.o_2;

import com.google.firebase.Timestamp;

import java.util.Map;

/** Decodes remote values. */
public final class u_2 {
    public static o_2 f(Timestamp time) {
        return new o_2(time);
    }

    /** An entry is a document name and its update time; no time means missing, with no version. */
    public static k_2 d(Map.Entry entry, o_2 readTime) {
        model.EntryKey key = new model.EntryKey((String) entry.getKey());
        Timestamp updateTime = (Timestamp) entry.getValue();
        return updateTime == null ? new k_2(key, 2, o_2.c, readTime) : new k_2(key, 1, f(updateTime), readTime);
    }
}

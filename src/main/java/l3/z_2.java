package l3;

import com.google.firebase.Timestamp;

import java.util.List;
import java.util.Map;

/** A batch-get response: its read time and one entry (name, update time or null) a document. */
public class z_2 {
    private final Timestamp readTime;
    private final List<Map.Entry> entries;

    public z_2(Timestamp readTime, List<Map.Entry> entries) {
        this.readTime = readTime;
        this.entries = entries;
    }

    public Timestamp b() {
        return readTime;
    }

    public int e() {
        return entries.size();
    }

    public Map.Entry d(int index) {
        return entries.get(index);
    }
}

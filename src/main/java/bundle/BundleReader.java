package bundle;

import com.google.firebase.Timestamp;

import core.Target;
import model.Document;
import model.EntryKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reads a bundle: elements, each a length in ASCII digits followed by that many bytes of JSON. */
public class BundleReader {
    public final InputStream inputStream;
    public BundleMetadata metadata;
    // Bytes read since the metadata element ended (from the start until then).
    public long bytesRead;

    public BundleReader(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void abort(String message) {
        throw new IllegalArgumentException("Invalid bundle: " + message);
    }

    // Null at the end of the stream; the JSON starts at the first '{'.
    public Object readNextElement() throws IOException, JSONException {
        StringBuilder digits = new StringBuilder();
        int c;
        while ((c = inputStream.read()) != '{') {
            if (c == -1 && digits.length() == 0) {
                return null;
            }
            if (c < '0' || c > '9') {
                abort("Expected a length followed by a JSON object");
            }
            digits.append((char) c);
        }
        byte[] json = new byte[Integer.parseInt(digits.toString())];
        json[0] = '{';
        for (int n = 1, r; n < json.length; n += r) {
            if ((r = inputStream.read(json, n, json.length - n)) == -1) {
                abort("Reached the end of bundle when more is expected.");
            }
        }
        bytesRead += digits.length() + json.length;
        return decode(new JSONObject(new String(json, StandardCharsets.UTF_8)));
    }

    private Object decode(JSONObject e) throws JSONException {
        if (e.has("metadata")) {
            JSONObject m = e.getJSONObject("metadata");
            return new BundleMetadata(m.getString("id"), time(m.getJSONObject("createTime")),
                    m.getInt("totalDocuments"), m.getLong("totalBytes"));
        }
        if (e.has("namedQuery")) {
            JSONObject q = e.getJSONObject("namedQuery");
            JSONObject b = q.getJSONObject("bundledQuery");
            JSONObject s = b.getJSONObject("structuredQuery");
            String parent = path(b.getString("parent"));
            JSONObject from = s.getJSONArray("from").getJSONObject(0);
            String collection = from.getString("collectionId");
            boolean group = from.optBoolean("allDescendants");
            Object limit = s.opt("limit");
            Target target = new Target(group ? parent : (parent.isEmpty() ? "" : parent + "/") + collection,
                    group ? collection : null, list(s.optJSONObject("where")), list(s.optJSONArray("orderBy")),
                    limit instanceof JSONObject ? ((JSONObject) limit).getLong("value") : limit == null ? -1 : Long.parseLong(limit.toString()),
                    s.optJSONObject("startAt"), s.optJSONObject("endAt"));
            return new NamedQuery(q.getString("name"), new BundledQuery(target, b.optString("limitType", "FIRST")),
                    time(q.getJSONObject("readTime")));
        }
        if (e.has("documentMetadata")) {
            JSONObject m = e.getJSONObject("documentMetadata");
            return new BundledDocumentMetadata(new EntryKey(path(m.getString("name"))), time(m.getJSONObject("readTime")),
                    m.optBoolean("exists"));
        }
        if (e.has("document")) {
            JSONObject d = e.getJSONObject("document");
            return new Document(new EntryKey(path(d.getString("name"))), fields(d.optJSONObject("fields")), null);
        }
        abort("Cannot decode unknown Bundle element: " + e);
        return null;
    }

    // "projects/p/databases/d/documents/rooms/a" is "rooms/a".
    private static String path(String name) {
        int at = name.indexOf("/documents");
        return name.substring(Math.min(name.length(), at + "/documents/".length()));
    }

    private static Timestamp time(JSONObject t) {
        return new Timestamp(t.optLong("seconds"), t.optInt("nanos"));
    }

    private static List<Object> list(Object json) throws JSONException {
        List<Object> items = new ArrayList<>();
        if (json instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                items.add(((JSONArray) json).get(i));
            }
        } else if (json != null) {
            items.add(json);
        }
        return items;
    }

    private static Map<String, Object> fields(JSONObject json) throws JSONException {
        Map<String, Object> data = new HashMap<>();
        if (json != null) {
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext();) {
                String key = keys.next();
                data.put(key, value(json.getJSONObject(key)));
            }
        }
        return data;
    }

    // Timestamp, reference, bytes and geo point values stay as their JSON.
    private static Object value(JSONObject v) throws JSONException {
        if (v.has("stringValue")) {
            return v.getString("stringValue");
        }
        if (v.has("integerValue")) {
            return Long.parseLong(v.get("integerValue").toString());
        }
        if (v.has("doubleValue")) {
            return v.getDouble("doubleValue");
        }
        if (v.has("booleanValue")) {
            return v.getBoolean("booleanValue");
        }
        if (v.has("nullValue")) {
            return null;
        }
        if (v.has("mapValue")) {
            return fields(v.getJSONObject("mapValue").optJSONObject("fields"));
        }
        if (v.has("arrayValue")) {
            List<Object> items = new ArrayList<>();
            for (Object item : list(v.getJSONObject("arrayValue").optJSONArray("values"))) {
                items.add(value((JSONObject) item));
            }
            return items;
        }
        return v;
    }
}

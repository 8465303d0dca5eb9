/*
 * Decodes a bundle stream one element at a time into metadata, named queries, document metadata
 * and documents. readNextElement reads an ASCII length, then that many bytes of JSON, and picks
 * the element type by its top-level key. The static helpers turn resource names into relative
 * paths and JSON values into Java maps, lists and numbers. bytesRead grows by each element's
 * length prefix and body.
 */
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
    public long bytesRead;

    public BundleReader(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void abort(String message) {
        throw new IllegalArgumentException("Invalid bundle: " + message);
    }

    // Null at the end of the stream; the JSON starts at the first '{'.
    public Object readNextElement() throws IOException, JSONException {
        String digits = "";
        int c;
        // The loop consumes the opening brace, so the JSON has already begun when the length is
        // known; end of stream before any digit means there are no more elements, while end of
        // stream after some digits fails the digit check and aborts.
        while ((c = inputStream.read()) != '{') {
            if (c == -1 && digits.isEmpty()) {
                return null;
            }
            if (c < '0' || c > '9') {
                abort("Expected a length");
            }
            digits += (char) c;
        }
        byte[] json = new byte[Integer.parseInt(digits)];
        // The length counts the brace already consumed, so it is put back at index 0 and the rest
        // is read from index 1; read may return fewer bytes than asked, hence the loop.
        json[0] = '{';
        for (int n = 1, r; n < json.length; n += r) {
            if ((r = inputStream.read(json, n, json.length - n)) == -1) {
                abort("Reached the end of bundle too soon.");
            }
        }
        bytesRead += digits.length() + json.length;
        JSONObject e = new JSONObject(new String(json, StandardCharsets.UTF_8));
        if (e.has("metadata")) {
            e = e.getJSONObject("metadata");
            return new BundleMetadata(e.getString("id"), time(e.getJSONObject("createTime")), e.getInt("totalDocuments"),
                    e.getLong("totalBytes"));
        } else if (e.has("namedQuery")) {
            JSONObject q = e.getJSONObject("namedQuery"), b = q.getJSONObject("bundledQuery");
            JSONObject s = b.getJSONObject("structuredQuery"), from = s.getJSONArray("from").getJSONObject(0);
            String parent = path(b.getString("parent")), id = from.getString("collectionId");
            boolean group = from.optBoolean("allDescendants");
            Object limit = s.opt("limit");
            List<Object> filters = new ArrayList<>();
            if (s.has("where")) {
                filters.add(s.get("where"));
            }
            // Example: parent "projects/p/databases/d/documents" with id "rooms" gives the path
            // "rooms"; with allDescendants the path stays the parent and "rooms" becomes the
            // collection group. A limit given as {"value": 5} or as 5 both give 5, and no limit
            // gives -1.
            Target target = new Target(group ? parent : parent.isEmpty() ? id : parent + "/" + id, group ? id : null,
                    filters, list(s.optJSONArray("orderBy")),
                    limit == null ? -1 : limit instanceof JSONObject ? ((JSONObject) limit).getLong("value") : s.getLong("limit"),
                    s.opt("startAt"), s.opt("endAt"));
            return new NamedQuery(q.getString("name"), new BundledQuery(target, b.optString("limitType", "FIRST")));
        } else if (e.has("documentMetadata")) {
            e = e.getJSONObject("documentMetadata");
            return new BundledDocumentMetadata(new EntryKey(path(e.getString("name"))), e.optBoolean("exists"));
        } else if (e.has("document")) {
            e = e.getJSONObject("document");
            return new Document(new EntryKey(path(e.getString("name"))), fields(e.optJSONObject("fields")));
        }
        // abort always throws, so the return below is never reached.
        abort("Cannot decode unknown Bundle element: " + e);
        return null;
    }

    // "projects/p/databases/d/documents/rooms/a" is "rooms/a".
    private static String path(String name) {
        // Adding 11 skips "/documents" and the slash after it; Math.min keeps a name that ends in
        // "/documents" in range, which gives an empty path.
        return name.substring(Math.min(name.length(), name.indexOf("/documents") + 11));
    }

    private static Timestamp time(JSONObject t) {
        return new Timestamp(t.optLong("seconds"), t.optInt("nanos"));
    }

    private static List<Object> list(JSONArray json) throws JSONException {
        List<Object> items = new ArrayList<>();
        for (int i = 0; json != null && i < json.length(); i++) {
            items.add(json.get(i));
        }
        return items;
    }

    private static Map<String, Object> fields(JSONObject json) throws JSONException {
        Map<String, Object> data = new HashMap<>();
        for (Object key : list(json == null ? null : json.names())) {
            data.put((String) key, value(json.getJSONObject((String) key)));
        }
        return data;
    }

    // Timestamp, reference, bytes and geo point values stay as their JSON.
    private static Object value(JSONObject v) throws JSONException {
        // Each value object carries one key, its type tag, which the switch reads; integers arrive
        // as JSON strings such as "42" and are parsed to long.
        String type = v.keys().next();
        switch (type) {
            case "integerValue":
                return Long.parseLong(v.getString(type));
            case "doubleValue":
                return v.getDouble(type);
            case "booleanValue":
            case "stringValue":
                return v.get(type);
            case "nullValue":
                return null;
            case "mapValue":
                return fields(v.getJSONObject(type).optJSONObject("fields"));
            case "arrayValue":
                List<Object> items = new ArrayList<>();
                for (Object item : list(v.getJSONObject(type).optJSONArray("values"))) {
                    items.add(value((JSONObject) item));
                }
                return items;
            default:
                return v;
        }
    }
}

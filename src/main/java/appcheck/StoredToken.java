package appcheck;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/** An App Check token with when it was received and how long it lives (ms). */
public final class StoredToken {
    public final String token;
    public final long receivedAt;
    public final long expiresIn;

    StoredToken(String token, long receivedAt, long expiresIn) {
        this.token = token;
        this.receivedAt = receivedAt;
        this.expiresIn = expiresIn;
    }

    /** A stored token written as {"token", "receivedAt", "expiresIn"}; null when that JSON is bad. */
    public static StoredToken fromDefaultType(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new StoredToken(o.getString("token"), o.getLong("receivedAt"), o.getLong("expiresIn"));
        } catch (JSONException e) {
            return null;
        }
    }

    /** A raw JWT: times come from its iat and exp claims (s); null when the claims are bad. */
    public static StoredToken fromUnknownType(String jwt) {
        // split takes a regex, so the dot is escaped; a JWT must have exactly three parts.
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            // Decoded as URL_SAFE because JWT parts use the base64url alphabet.
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), "UTF-8"));
            long iat = claims.getLong("iat");
            // The claims are in seconds: iat 1000 and exp 4600 give receivedAt 1000000 ms and
            // expiresIn 3600000 ms.
            return new StoredToken(jwt, iat * 1000, (claims.getLong("exp") - iat) * 1000);
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}

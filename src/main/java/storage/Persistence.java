package storage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import emoji.FontConfig;
import emoji.FontMetadataLoader;

/** Finds the device's emoji font provider. */
public class Persistence {
    // Only a provider installed with the system is trusted; null when there is none.
    public static FontConfig createFontConfig(Context context) {
        // A null context yields no config instead of an exception.
        if (context == null) {
            return null;
        }
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(
                new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            // Providers without FLAG_SYSTEM are skipped; the first system provider in resolve
            // order wins.
            if ((info.providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new FontConfig(new FontMetadataLoader(context, info.providerInfo.authority));
            }
        }
        return null;
    }
}

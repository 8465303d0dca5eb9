// Stand-in for the AppLovin SDK's image view helper: sets the bitmap on the view.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void b(android.widget.ImageView p0, android.graphics.Bitmap p1) {
        p0.setImageBitmap(p1);
    }
}

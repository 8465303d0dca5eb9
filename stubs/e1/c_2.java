// Stand-in for androidx's ContentInfoCompat builder on API 31+: hands on to the platform builder.
package e1;

import android.view.ContentInfo;

public class c_2 implements H.e_2 {
    private final ContentInfo.Builder builder;

    public c_2(android.content.ClipData clip, int source) { builder = new ContentInfo.Builder(clip, source); }

    public void c(android.net.Uri linkUri) { builder.setLinkUri(linkUri); }

    public void b(android.os.Bundle extras) { builder.setExtras(extras); }

    public Object build() { return builder.build(); }
}

// Stand-in for androidx's InputContentInfoCompat on API 25+: hands on to the platform object it wraps.
package M;

import android.view.inputmethod.InputContentInfo;

public class g_2 {
    private final InputContentInfo info;

    public g_2(InputContentInfo info) { this.info = info; }

    public void e() { info.requestPermission(); }

    public Object m() { return info; }

    public android.content.ClipDescription getDescription() { return info.getDescription(); }

    public android.net.Uri d() { return info.getContentUri(); }

    public android.net.Uri f() { return info.getLinkUri(); }
}

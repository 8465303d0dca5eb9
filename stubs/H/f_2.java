// Stand-in for androidx's ContentInfoCompat builder below API 31: keeps what it is handed and is its own content.
package H;

public class f_2 implements e_2 {
    public android.content.ClipData c;
    public int d;
    public android.net.Uri linkUri;
    public android.os.Bundle extras;

    public void c(android.net.Uri linkUri) { this.linkUri = linkUri; }

    public void b(android.os.Bundle extras) { this.extras = extras; }

    public Object build() { return this; }
}

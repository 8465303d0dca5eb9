// Stand-in for the LevelPlay Flutter plugin's native ad handler: keeps its placement and ad.
package F3;

public class h {
    public final String b;
    public com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd h;

    public h(String b) { this.b = b; }
}

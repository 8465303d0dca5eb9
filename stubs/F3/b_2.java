// Stand-in for the LevelPlay Flutter plugin's banner handler: keeps its banner view.
package F3;

public class b_2 {
    public com.unity3d.mediation.banner.LevelPlayBannerAdView b;

    public b_2(com.unity3d.mediation.banner.LevelPlayBannerAdView b) { this.b = b; }
}

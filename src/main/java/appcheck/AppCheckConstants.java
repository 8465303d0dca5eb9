/*
 * One shared holder of App Check's log tag, built once behind a private constructor.
 */
package appcheck;

/** App Check's log tag. */
public final class AppCheckConstants {
    public static final AppCheckConstants logger = new AppCheckConstants("AppCheck");

    public final String tag;

    private AppCheckConstants(String tag) {
        this.tag = tag;
    }
}

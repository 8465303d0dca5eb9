// Stand-in for appcompat's edit text: keeps the content it receives.
package androidx.appcompat.widget;

/**
 * This is a plain object here, unlike appcompat's class, which extends EditText.
 */
public class AppCompatEditText {
    public Object received;
}

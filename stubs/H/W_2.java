// Stand-in for androidx's ViewCompat: the edit text takes the whole payload, so nothing is left over.
package H;

import androidx.appcompat.widget.AppCompatEditText;

public class W_2 {
    public static Object f(AppCompatEditText view, Object payload) {
        view.received = payload;
        return null;
    }
}

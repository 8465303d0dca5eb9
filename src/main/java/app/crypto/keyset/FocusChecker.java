/*
 * Declares one check of whether a given Android view currently has focus.
 */
package app.crypto.keyset;

import android.view.View;

public interface FocusChecker {
    boolean hasFocus(View view);
}

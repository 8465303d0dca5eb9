package views;

import android.view.View;

/** A test on a view. */
public interface ViewPredicate {
    /**
     * No null contract is stated for the view.
     */
    boolean matches(View view);
}

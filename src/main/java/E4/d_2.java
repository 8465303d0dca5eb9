package E4;

import android.view.View;

/** A test on a view. */
public interface d_2 {
    boolean c(View view);
}
